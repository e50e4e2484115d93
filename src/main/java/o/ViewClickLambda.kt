/*
 * Acts as a click handler that flips a section toggle by passing the opposite of its current on
 * state to the host's listener.
 */
package o

import android.view.View

internal class ViewClickLambda(
    private val host: VariantAdapter.PanelToggleHost,
    private val observer: ProductVariant.Section.Toggle
) : (View) -> Unit {
    override fun invoke(p1: View) = onViewClicked(p1)

    // Reports the inverted toggle state to the host's listener.
    fun onViewClicked(view: View) {
        val setValue = VariantAdapter.PanelToggleHost.toggleListenerOf(host)
        // The state is read when the click happens, so if isOn() is true, false is sent.
        val newValue = !observer.isOn()
        setValue(observer, newValue)
    }
}
