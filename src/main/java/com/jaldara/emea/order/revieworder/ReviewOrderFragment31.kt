package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO

/**
 * Callback for delivery type picks; each pick goes straight to the fragment's view model.
 */
private class ReviewOrderFragment31(
    private val fragment: ReviewOrderFragment
) : Function1<DeliveryTypeDTO, Unit> {
    override fun invoke(p1: DeliveryTypeDTO) {
        onDeliveryTypeSelected(p1)
    }

    fun onDeliveryTypeSelected(deliveryData: DeliveryTypeDTO) {
        fragment.orderModel.selectDeliveryType(deliveryData)
    }
}
