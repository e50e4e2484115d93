package app

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * Hides keyboard on the activity
     */
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) {
            return
        }
        // The safe cast yields null for a missing or unexpected service, which turns the call into
        // a no-op instead of throwing.
        val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Find the currently focused view, so we can grab the correct window token from it.
        val view = activity.currentFocus
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (view == null) {
            return
        }

        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Shows the keyboard
     */
    fun showKeyboard(context: Context?) {
        if (context == null) {
            return
        }
        val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        if (inputMethodManager != null) {
            // This toggles: an open keyboard is hidden instead of shown.
            inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }
}
