package common

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal object NextFocusFinder {
    fun findNextFocus(textView: TextView?): View? {
        // No focus search for a view whose IME action id is GO
        if (textView?.imeActionId == EditorInfo.IME_ACTION_GO) return null
        // The next view below is returned only if it accepted focus; otherwise null.
        return textView?.focusSearch(View.FOCUS_DOWN)?.takeIf { view ->
            view.requestFocus()
        }
    }
}
