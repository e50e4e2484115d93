/*
 * A function-style click handler that ignores the view and calls owner.updateState().
 */
package o

import android.view.View

internal class ResourceClickHandler(private val owner: InputFieldView) : (View) -> Unit {
    override fun invoke(view: View) = onViewClick(view)

    fun onViewClick(view: View) {
        owner.updateState()
    }
}
