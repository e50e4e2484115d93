package common

import analytics.AnalyticsEvent

/** What the payment sheet reports to analytics. */
object PaymentUiEvent {
    object Analytics {
        object PaymentOptions {
            /** A payment method row was picked ([item]: its name, when known). */
            class ItemClicked(item: String?) : AnalyticsEvent("order_payment_options_item_clicked", listOfNotNull(item?.let { "item" to it }))

            object SpinnerOpened : AnalyticsEvent("order_payment_options_spinner_opened")

            val Closed: AnalyticsEvent = AnalyticsEvent.Order.Flow.PaymentOptionsClosed
        }
    }
}
