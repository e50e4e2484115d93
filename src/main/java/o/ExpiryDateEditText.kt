package o

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale

class ExpiryDateEditText : TextInputEditText, View.OnClickListener {
    private var externalClickListener: View.OnClickListener? = null
    private var dialog: ExpiryDatePickerDialog? = null
    private var useDialog = false

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setup()
    }

    private fun setup() {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Seven characters fit exactly "MM/YYYY"; monthText() and yearText() parse only text of
        // exactly this length.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7))
        // useDialog is still false here, so the keyboard and cursor stay enabled until attach()
        // says otherwise.
        setSoftInputEnabled(!useDialog)
        isCursorVisible = !useDialog
        // Registers this view through super, because the override below only stores the caller's
        // listener. Clicks then always reach onClick() first.
        super.setOnClickListener(this)
    }

    /**
     * Attaches this view to an Activity and determines whether we should use or not activity's PickerDialog
     * for selecting the new dates.
     *
     *
     * If we don't use the dialog, this EditText picker will behave as a normal text edit.
     *
     * @param activity  The activity containing this EditText
     * @param useDialog Whether we will use a Dialog to select the expiry date
     */
    fun attach(activity: Activity, useDialog: Boolean) {
        // Each call replaces the dialog, so the last attached activity owns it.
        dialog = ExpiryDatePickerDialog.create(activity, this)
        this.useDialog = useDialog
        setSoftInputEnabled(!this.useDialog)
        isCursorVisible = !this.useDialog
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        externalClickListener = onClickListener
    }

    /**
     * The dialog opens before the caller's listener runs.
     */
    override fun onClick(v: View) {
        if (useDialog) {
            hideKeyboard()
            dialog?.show()
        }
        if (externalClickListener != null) {
            externalClickListener!!.onClick(v)
        }
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Before attach(), focus changes behave like a plain EditText.
        if (dialog == null) {
            return
        }
        if (focused) {
            if (useDialog) {
                hideKeyboard()
                dialog?.show()
            }
        } else {
            if (useDialog) {
                // Losing focus closes the dialog so it cannot keep editing an unfocused field.
                dialog!!.dismiss()
            }
        }
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ensures the dialog does not stay open once the view leaves its window.
        dialog?.dismiss()
    }

    /**
     * Sets the current expiration year.
     *
     * @param year the new expiration year, should be between 1 and 9999.
     */
    fun setExpirationYear(year: Int) {
        validateYear(year)
        // If the text is not a full "MM/YYYY", the month parses to null and updateText keeps a
        // placeholder for that part.
        updateText(monthText().toIntOrNull(), year)
    }

    /**
     * Sets the expiration month.
     *
     * @param month The new expiration month, should be between 1 and 12.
     */
    fun setExpirationMonth(month: Int) {
        validateMonth(month)
        updateText(month, yearText().toIntOrNull())
    }

    /**
     * Sets expiration date
     *
     * @param month the new expiration month
     * @param year the new expiration year
     */
    fun setExpirationDate(month: Int, year: Int) {
        validateMonth(month)
        validateYear(year)
        updateText(month, year)
    }

    private fun validateMonth(month: Int) {
        // Out-of-range values throw before the text is touched.
        if (month > 12 || month < 1) throw NumberFormatException("Month must be lower than 13 and higher than 0")
    }

    private fun validateYear(year: Int) {
        if (year > 9999 || year < 1) throw NumberFormatException("Year must be lower than 10000 and higher than 0")
    }

    private fun updateText(month: Int?, year: Int?) {
        // Empty parts are filled with a placeholder of the part's length
        var textStringToDisplayMonth = monthText()
            .ifEmpty { " ".repeat(MAX_MONTH_STRING_LENGTH) }
        month?.let {
            // Pads to two digits, e.g. 3 becomes "03"; the year pads to four, e.g. 27 becomes
            // "0027", giving "03/0027".
            textStringToDisplayMonth = String.format(Locale.US, "%02d", month)
        }

        var textStringToDisplayYear = yearText()
            .ifEmpty { " ".repeat(MAX_YEAR_STRING_LENGTH) }
        year?.let {
            textStringToDisplayYear = String.format(Locale.US, "%04d", year)
        }

        val textStringToDisplay = "$textStringToDisplayMonth/$textStringToDisplayYear"
        setText(textStringToDisplay)
    }

    private fun setSoftInputEnabled(enabled: Boolean) {
        showSoftInputOnFocus = enabled
    }

    /**
     * Get the expiration month
     *
     * @return inputted month
     */
    fun monthText(): String {
        val statsFormat = textString()
        return if (statsFormat.length == 7) statsFormat.substring(0, MAX_MONTH_STRING_LENGTH) else ""
    }

    /**
     * Get the expiration year
     *
     * @return inputted year
     */
    fun yearText(): String {
        val text = textString()
        // Skips the three characters "MM/", e.g. "03/2027" yields "2027".
        return if (text.length == 7) text.substring("MM/".length) else ""
    }

    private fun textString(): String {
        return text?.toString() ?: ""
    }

    companion object {
        private const val MAX_MONTH_STRING_LENGTH = 2
        private const val MAX_YEAR_STRING_LENGTH = 4
    }
}
