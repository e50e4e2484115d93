package o

import android.content.Context
import com.google.android.material.textfield.TextInputLayout

/** A text field as the rules see it: its text, and its error line. */
class FieldController(private val field: TextInputLayout, val context: Context) : InputField {
    override fun value(): Any? = field.editText?.text?.toString().orEmpty()

    fun setValue(text: String?) {
        field.editText?.setText(text)
    }

    override fun showError(message: CharSequence?) {
        field.error = message
        field.isErrorEnabled = message != null
    }
}
