package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class CartProductDiscount(
    val amount: String,
    val description: String
) {}
