/*
 * Forwards a chosen delivery type to the fragment's delivery-click callback, looked up from
 * ReviewOrderFragment on each call.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO

internal class DeliveryHandler(private val fragment: ReviewOrderFragment) :
    (DeliveryTypeDTO) -> Unit {
    override fun invoke(deliveryType: DeliveryTypeDTO) {
        ReviewOrderFragment.getDeliveryClicked(fragment).invoke(deliveryType)
    }
}
