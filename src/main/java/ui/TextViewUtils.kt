package ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.jaldara.uk.R
import androidx.core.content.ContextCompat
import o.show

public object TextViewUtils {
        @JvmStatic
    public fun setTextOrHide(view: TextView, text: String?): Unit {
        if (text != null) {
            view.text = text
            view.show()
        } else
            view.visibility = View.GONE
    }

    /**
     * Sets the TextView to the text block specified by [textBlock].
     */
    @JvmStatic
    public fun setTextFromResource(view: TextView, textBlock: Int): Unit {
        view.text = view.context.getString(textBlock)
    }

    /**
     * Applies a clickable span to the last occurrence of [searchString] in this TextView's text.
     *
     * @param inString The full text, used when the view does not already hold a [SpannableString].
     * @param searchString The substring to be highlighted.
     * @param color Optional color to be applied to the text.
     * @param onClickAction Lambda that will be called when the span is clicked.
     * @param underline Whether to have the hyperlink underlined.
     * @param boldText Whether to make the text bold.
     */
    @JvmStatic
    public fun TextView.applyClickableSpan(
        inString: String,
        searchString: String,
        color: Int = ContextCompat.getColor(context, R.color.link_text),
        onClickAction: () -> Unit,
        underline: Boolean = false,
        boldText: Boolean = false,
    ) {
        // Only the last occurrence gets the span. If searchString is absent, the text and movement
        // method are left unchanged.
        val startIndex = inString.lastIndexOf(searchString)
        if (startIndex == -1) return
        // For "Read the terms" and "terms", start is 9 and end is 14.
        val endIndex = startIndex + searchString.length
        // Reusing a SpannableString already held by the view keeps spans from earlier calls, so
        // several links can be added in turn. Indices come from inString, so the held text is
        // expected to match it.
        val spannable = this.text as? SpannableString ?: SpannableString(inString)
        val spannedString = spannable.apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClickAction()
                    }
                    // Runs on every draw and overrides the default link underline and color.
                    override fun updateDrawState(textPaint: TextPaint) {
                        super.updateDrawState(textPaint)
                        textPaint.isUnderlineText = underline
                        textPaint.color = color
                    }
                },
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            if (boldText) setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        this.text = spannedString
        // Without LinkMovementMethod, taps on the ClickableSpan are not delivered.
        this.movementMethod = LinkMovementMethod.getInstance()
    }
}
