/*
 * Selects a cart product in the presenter and shows a short message bar naming that product, whose
 * action clears the selection again.
 */
package com.jaldara.emea.order.revieworder

import android.view.View
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import common.MessageBar
import common.R.Id
import common.R.StringIds
import common.getThemeColor

class ProductSnackbarHandler internal constructor(private val fragment: ReviewOrderFragment) : (CartProductId, String) -> Unit {
    override fun invoke(p1: CartProductId, p2: String) {
        showProductSnackbar(p1.value(), p2)
    }

    /**
     * Takes a View only to fit the action-listener signature; the view is ignored.
     */
    private fun clearSelection(view: View) {
        fragment.presenter().clearSelection()
    }

    fun showProductSnackbar(cartKey: Int, productName: String) {
        // The product is selected before the bar is shown, so the action always has a selection to
        // clear.
        fragment.presenter().selectCartProduct(cartKey)
        val view = fragment.onMapResult().lazyDependency
        // -1 is the short display duration
        MessageBar.make(view, fragment.getString(StringIds.productSnackbarMessage, productName), -1).apply {
            // The action text colour is resolved from the theme through the bar's context.
            setActionTextColor(getThemeColor(context, Id.snackbarActionColor))
            setAction(
                fragment.getString(StringIds.productSnackbarAction),
                ::clearSelection
            )
            show()
        }
    }
}
