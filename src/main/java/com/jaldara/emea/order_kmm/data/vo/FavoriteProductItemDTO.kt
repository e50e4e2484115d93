/*
 * Serializable favorite-product payload that converts into a Realm FavoriteProductEntity, copying
 * each child's sku and quantity into its customisations.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.toRealmList
import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteProductItemDTO(
    val productId: String? = null,
    val childItems: List<ProductCustomisationDTO>
) {
    fun toEntity(): FavoriteProductEntity {
        return FavoriteProductEntity().apply {
            // A null productId is stored as an empty string.
            productId = this@FavoriteProductItemDTO.productId ?: ""
            // The timestamp is taken when toEntity runs, not from the payload, so each call stamps
            // a new time.
            createdAt = Clock.System.now().toEpochMilliseconds()
            customisations = this@FavoriteProductItemDTO.childItems.map { item ->
                AppliedCustomisationEntity().apply {
                    // A missing quantity becomes 0.
                    quantity = item.quantity ?: 0
                    sku = item.sku
                }
            }.toRealmList()
        }
    }

    override fun toString(): String =
        "FavoriteProductItemDTO(asInterface=" + productId + ", onGetStatsCompleted=" + childItems + ")"
}
