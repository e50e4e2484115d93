/*
 * Forwards each view click to the outer panel's listener, and does nothing while that listener is
 * null.
 */
package o

import android.view.View

class ActionUriClickListener (private val outer: ActionPanel) : (View) -> Unit {
    override fun invoke(view: View) {
        this.onViewClick(view)
    }
    fun onViewClick(view: View) {
        val listener = outer.listener ?: return
        listener.onActionClicked()
    }
}
