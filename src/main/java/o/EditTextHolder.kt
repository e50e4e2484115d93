/*
 * Binds a form field holder to the edit text inside a field view, reporting every text edit to the
 * form and switching the field between normal and error looks. Property initializers and the init
 * block run in declaration order, so the watcher exists before init registers it. Errors go to a
 * FieldErrorDelegate when built through the secondary constructor; otherwise an icon is drawn on
 * the edit text, and an optional tagged label shows the message.
 */
package o

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat

class EditTextHolder(client: TextFieldView, private val context: Context) :
    FormFieldHolder(client) {

    /**
     * Runs the holder's own input hook first, then notifies the observer, which stays null until a
     * listener is set.
     */
    private val watcher: TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            this@EditTextHolder.onInputChanged()
            observer?.onFieldChanged(this@EditTextHolder)
        }
    }

    private val editText: EditText

    init {
        // Throws IllegalStateException when the view has no edit text.
        check(client.findEditText() != null) { "Item view doesn't contain an edit text" }
        editText = client.findEditText()!!
        editText.addTextChangedListener(watcher)
        EditTextHelper.setUp(editText)
    }

    private var observer: Form.OnFieldChangedListener? = null

    private val textView: TextView? = client
        .findViewWithTag(client.context.getString(R.string.error_label_tag))

    private var delegate: FieldErrorDelegate? = null
    private var active: Boolean = false

    /**
     * Runs the primary constructor on the delegate's view, then marks the holder active so error
     * looks go through the delegate.
     */
    constructor(delegate: FieldErrorDelegate, context: Context) : this(delegate.provideView(), context) {
        this.delegate = delegate
        active = true
    }

    override fun clearListener() {
        editText.clearFocus()
        editText.removeTextChangedListener(watcher)
        observer = null
        super.clearListener()
    }

    /**
     * The current text, or an empty string when it is null.
     */
    override fun getTag(): Any? {
        return editText.text?.toString() ?: ""
    }

    fun setText(o1: Any?) {
        editText.setText((o1 as String?) ?: "")
    }

    override fun showError(i: Int) {
        super.showError(i)
        updateIcon()
        textView?.text = context.getString(i)
    }

    /**
     * The background swap and label display only happen when a tagged error label exists.
     */
    private fun updateIcon() {
        if (active) {
            delegate!!.showError()
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_field_error,
                0
            )
        }

        textView?.let {
            editText.background = ContextCompat.getDrawable(
                editText.context,
                R.drawable.bg_field_error
            )
            it.visibility = View.VISIBLE
        }
    }

    override fun onChanged(i: Int, s: String?) {
        super.onChanged(i, s)
        updateIcon()
        textView?.text = context.getString(i, s)
    }

    override fun hideError() {
        super.hideError()
        if (active) {
            delegate!!.hideError()
        } else {
            editText.setCompoundDrawables(null, null, null, null)
        }

        textView?.let {
            editText.background = ContextCompat.getDrawable(
                editText.context,
                R.drawable.bg_field
            )
            it.visibility = View.GONE
        }
    }

    override fun setOnFieldChangedListener(listener: Form.OnFieldChangedListener?) {
        observer = listener
    }

    fun activate() {
        EditTextHelper.activate(editText)
    }
}
