/*
 * Maps a focused TextView to an IndexingContentType: sensitive input types win first, then
 * editable views split on whether only a hint shows, and other views split on whether the root is
 * enabled.
 */
package app

import android.text.InputType
import android.widget.EditText
import android.widget.TextView

/**
 * Returns indexing content type for a focused textView.
 */
class TextContentTypeResolver {
    fun getContentType(focusedTextView: TextView, root: RootNode): IndexingContentType {
        // Checked first, so a sensitive field that is also an EditText never comes out as input or
        // hint text.
        if (isPasswordInputType(focusedTextView)) {
            return IndexingContentType.SENSITIVE_TEXT
        }

        return if (isEditText(focusedTextView)) {
            // Empty text with a non-empty hint gives HINTS_TEXT; empty text without a hint, or any
            // typed text, gives INPUT_TEXT.
            if (focusedTextView.text.isNullOrEmpty() && !focusedTextView.hint.isNullOrEmpty()) {
                IndexingContentType.HINTS_TEXT
            } else {
                IndexingContentType.INPUT_TEXT
            }
        } else {
            // The root's enabled flag decides here, not the view's own.
            if (root.isEnabled) {
                IndexingContentType.OPTION_TEXT
            } else {
                IndexingContentType.STATIC_TEXT
            }
        }
    }

    private fun isEditText(view: TextView): Boolean = EditText::class.java.isAssignableFrom(view.javaClass)

    /**
     * Whether the input type marks the text as sensitive (phone, password, e-mail or postal address).
     */
    private fun isPasswordInputType(textView: TextView): Boolean {
        val inputType = textView.inputType
        val variation = textView.inputType and InputType.TYPE_MASK_VARIATION
        // This parses as (inputType and TYPE_MASK_CLASS) == TYPE_CLASS_PHONE; for example, a text
        // password type of 0x81 masks to variation 0x80.
        return inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_PHONE ||
            variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
            variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD ||
            variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD ||
            variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
            variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ||
            variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS ||
            variation == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
    }
}
