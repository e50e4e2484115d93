package common

import android.text.InputFilter
import android.widget.EditText

/** Names take letters, spaces, hyphens, apostrophes and dots only. */
fun EditText.applyNameFilter() = addFilter { it.isLetter() || it == ' ' || it == '-' || it == '\'' || it == '.' }

/** Text fields drop control characters and emoji (anything outside the basic multilingual plane). */
fun EditText.applyTextFilter() = addFilter { !it.isISOControl() && !it.isSurrogate() }

private fun EditText.addFilter(keep: (Char) -> Boolean) {
    filters = filters + InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filter(keep)
        if (kept.length == end - start) null else kept
    }
}

/** Scrolls so that the view (anywhere inside this scroll view) is at the top. */
fun android.widget.ScrollView.scrollToView(view: android.view.View) {
    var top = 0
    var current: android.view.View? = view
    while (current != null && current !== this) {
        top += current.top
        current = current.parent as? android.view.View
    }
    post { smoothScrollTo(0, top) }
}
