/*
 * Stacks a password text field above one line per PasswordRule and exposes the field's text, error
 * display and rule ticks to the screen that holds it. Each rule line starts unmet, with a bullet
 * and the open colour. No rule is checked here: the caller decides whether a rule passes and calls
 * updateRule to tick or untick its line.
 */
package common

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The sign-up password: the field and, under it, each password rule ticked off as it is met. */
class PasswordInputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    enum class PasswordRule(val textRes: Int) {
        MIN_LENGTH(R.string.password_rule_min_length),
        DISALLOWED_CHARS(R.string.password_rule_disallowed_chars),
        SPECIAL_NUMBER(R.string.password_rule_special),
        LOWERCASE_NUMBER(R.string.password_rule_lowercase),
        UPPERCASE_NUMBER(R.string.password_rule_uppercase),
        COUNT_NUMBER(R.string.password_rule_count),
        ENGLISH_CHARS(R.string.password_rule_english),
    }

    private val layout = TextInputLayout(context).apply {
        hint = context.getString(R.string.sign_up_password_hint)
        addView(TextInputEditText(this.context).apply {
            id = R.id.passwordEditText
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        })
    }
    /**
     * associateWith keeps enum order, so the rule lines appear under the field in declaration
     * order.
     */
    private val rules = PasswordRule.values().associateWith { rule ->
        TextView(context).apply { setText(rule.textRes) }
    }

    init {
        orientation = VERTICAL
        addView(layout)
        rules.values.forEach { addView(it) }
        // Gives each line its bullet prefix and open colour, which the plain setText above doesn't
        // set.
        PasswordRule.values().forEach { updateRule(it, false) }
    }

    fun inputField(): TextInputLayout = layout

    fun password(): String = layout.editText?.text?.toString().orEmpty()

    /** Spaces can't be typed into the password. */
    fun setPasswordFilterEnable() {
        layout.editText?.let { edit ->
            edit.filters = edit.filters + InputFilter { source, _, _, _, _, _ -> source.filterNot { it.isWhitespace() } }
        }
    }

    fun setOnPasswordChanged(listener: (String) -> Unit) {
        layout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // The listener gets the whole text after every change, or an empty string when there
            // is none.
            override fun afterTextChanged(s: Editable?) = listener(s?.toString().orEmpty())
        })
    }

    fun setError(message: String?) {
        layout.error = message
    }

    /**
     * Only turns the error area on; the message itself comes from setError.
     */
    fun showErrorState() {
        layout.isErrorEnabled = true
    }

    fun hideErrorState() {
        // The message is cleared before the error area is switched off.
        layout.error = null
        layout.isErrorEnabled = false
    }

    fun updateRule(rule: PasswordRule, passed: Boolean) {
        rules[rule]?.apply {
            // A passed rule is prefixed with a tick, an open rule with a bullet; the label is read
            // again from its resource each time, so repeated calls don't stack prefixes.
            text = (if (passed) "\u2713 " else "\u2022 ") + context.getString(rule.textRes)
            setTextColor(ContextCompat.getColor(context, if (passed) R.color.account_rule_passed else R.color.account_rule_open))
        }
    }
}
