package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO

/**
 * Callback for delivery type picks; each pick goes straight to the fragment's view model.
 */
private class DeliveryTypeSelectedCallback(
    private val fragment: ReviewOrderFragment
) : Function1<DeliveryTypeDTO, Unit> {
    override fun invoke(deliveryType: DeliveryTypeDTO) {
        onDeliveryTypeSelected(deliveryType)
    }

    fun onDeliveryTypeSelected(deliveryData: DeliveryTypeDTO) {
        fragment.orderModel.selectDeliveryType(deliveryData)
    }
}
