/*
 * Card click handler that passes the bound item's key to selectAction.
 */
package o

import android.view.View

internal class SizeSelectionListener(
    private val close: SizePickerController,
    private val item: TranslatedResource
) : (View) -> Unit {
    override fun invoke(view: View) = close.selectAction.invoke(item.key())
}
