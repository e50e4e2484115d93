/*
 * Turns an HTML string into styled text using the legacy HTML parsing mode.
 */
package util

import android.text.Html
import android.text.Spanned

object HtmlFormatter {
    fun toSpanned(input: String): Spanned {
        return Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY)
    }
}
