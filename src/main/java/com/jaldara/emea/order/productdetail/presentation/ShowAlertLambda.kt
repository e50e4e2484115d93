/*
 * Shows the product's no-data alert through the fragment's alert host, routing a confirm to the
 * view model and a dismiss back to the fragment.
 */
package com.jaldara.emea.order.productdetail.presentation

import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import o.R
import o.StatsSize

internal class ShowAlertLambda(
    private val fragment: ProductDetailFragment,
) : Function2<String, StatsSize, Unit?> {
    override fun invoke(p1: String, p2: StatsSize) = showAlert(p1, p2)

    // Returns null when the fragment has no alert host.
    fun showAlert(productId: String, size: StatsSize): Unit? {
        // Without a host nothing is shown and neither callback is registered.
        val alertHost = fragment.getAlertHost() ?: return null

        // The size is captured by the confirm callback and reaches the view model only when the
        // user confirms; returning Unit afterwards tells callers that the alert was shown.
        alertHost.show(
            AlertDialogModel(
                R.drawable.product_allergens,
                R.string.product_no_data,
                fragment.getString(R.string.product_alert_message),
                R.string.confirm,
                R.string.common_ui_alert_button,
                null
            ),
            { fragment.getViewModel().onAlertConfirmed(size) },
            { fragment.onAlertDismissed() }
        )
        return Unit
    }
}
