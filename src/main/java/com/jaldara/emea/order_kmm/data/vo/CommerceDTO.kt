/*
 * Serializable product reference with an optional SKU, a product id and alternative ids.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * When decoding, only sku may be missing; productId and altProductIds must be present, though they
 * may be null.
 */
@Serializable
data class CommerceDTO(
  val sku: String? = null,
  val productId: String?,
  @JvmField val altProductIds: List<String>?,
)
