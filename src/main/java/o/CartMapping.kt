/*
 * Converts cart lines and optional message items into the pricing and status DTOs used by the
 * order data layer.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartPricingDTO
import com.jaldara.emea.order_kmm.data.vo.CartStatusDTO
import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO
import com.jaldara.emea.order_kmm.data.vo.DeliveryWrapperDTO

/**
 * Drops lines that are not included before building the status; toCartStatus below keeps every
 * line.
 */
fun List<CartLine>.toCartPricing(
    deliveryType: DeliveryTypeDTO,
    messageItems: List<CartMessage.Content.Item>?,
): CartPricingDTO {
    // Only the included lines are priced
    val list = filter { it.isIncluded() }.map { it.toDto() }
    // A null messageItems stays null in the status rather than becoming an empty list.
    return CartPricingDTO(
        CartStatusDTO(list, messageItems?.map { it.toDto() }),
        DeliveryWrapperDTO(
            deliveryType = deliveryType.deliveryType),
    )
}

fun List<CartLine>.toCartStatus(
    messageItems: List<CartMessage.Content.Item>? = null,
): CartStatusDTO {
    // Lines keep their order.
    return CartStatusDTO(map { it.toDto() }, messageItems?.map { it.toDto() })
}
