/*
 * Converts an AnalyticsEvent into an Android Bundle by checking its concrete type and passing the
 * data it carries to the matching builder extension. View and generic events use the item or list
 * builders, cart, promotion and refund events use the cart builder, and ready and checkout events
 * use the order builder.
 */
package analytics

import analytics.AnalyticsEvents.Ecommerce.CartEvent
import analytics.AnalyticsEvents.Ecommerce.CheckoutEvent
import analytics.AnalyticsEvents.Ecommerce.GenericEvent
import analytics.AnalyticsEvents.Ecommerce.ItemEvent
import analytics.AnalyticsEvents.Ecommerce.PromotionEvent
import analytics.AnalyticsEvents.Ecommerce.ReadyEvent
import analytics.AnalyticsEvents.Ecommerce.RefundEvent
import analytics.AnalyticsEvents.Ecommerce.ViewCartEvent
import analytics.AnalyticsEvents.Ecommerce.ViewItemEvent
import android.os.Bundle

/**
 * Branches are tested top to bottom, and the first type that matches wins. Any event type not
 * listed throws a plain Exception naming the class, so a new event type needs its own branch here.
 */
fun AnalyticsEvent.toBundle(): Bundle = when (this) {
    is ViewItemEvent -> this.item().itemBundle()
    is ViewCartEvent -> this.callback().streetViewBundle()
    is ItemEvent -> this.item().itemBundle()
    is CartEvent -> this.callback().streetViewBundle()
    is PromotionEvent -> this.callback().streetViewBundle()
    is RefundEvent -> this.callback().streetViewBundle()
    is ReadyEvent -> this.order().orderBundle()
    is CheckoutEvent -> this.order().orderBundle()
    is GenericEvent -> this.listing().mapReadyBundle()
    else -> throw Exception("${this::class.simpleName} case missing in CustomAnalyticsEvent")
}
