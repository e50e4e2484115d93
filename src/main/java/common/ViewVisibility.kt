package common

import android.view.View

/** Shows and hides views by a condition. */
object ViewVisibility {
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun visibleIf(view: View, condition: () -> Boolean) {
        view.visibility = if (condition()) View.VISIBLE else View.GONE
    }
}
