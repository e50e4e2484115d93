/*
 * Returns the view's text, falling back to its hint when the text is empty, then "".
 */
package o

import android.widget.TextView

class TextReader {
    fun readText(edit: TextView): String {
        return edit.text
            ?.takeIf { it.isNotEmpty() }
            ?.toString()
            ?: edit.hint?.toString()
            ?: ""
    }
}
