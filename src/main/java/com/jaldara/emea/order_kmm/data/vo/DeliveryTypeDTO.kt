/*
 * Lists the two delivery options, each paired with its string value.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
enum class DeliveryTypeDTO(val deliveryType: String) {
    CONSUME_IN_STORE("ConsumeInStore"),
    CONSUME_OUT_OF_STORE("ConsumeOutOfStore")

}
