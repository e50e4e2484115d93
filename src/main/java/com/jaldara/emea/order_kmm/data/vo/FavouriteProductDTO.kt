/*
 * Turns a serialized favourite-product record into a Realm-backed FavoriteProductEntity. The
 * caller's suspend lookup resolves the item's product, and that product decides which
 * customisations are stored.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.toRealmList
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class FavouriteProductDTO(
    val favoriteProductId: String,
    val createDate: String,
    val item: FavoriteProductItemDTO
) {
    suspend fun toEntity(transform: suspend (String) -> ProductEntity?): FavoriteProductEntity = with(item) {
        FavoriteProductEntity().apply {
            // The item's product id: inside apply, a bare productId would be the new entity's own
            // (still empty) field.
            val productId = this@FavouriteProductDTO.item.productId
            // No product id, or a lookup that returns null, leaves product null, and then the
            // filter below drops every customisation.
            val product = productId?.let { transform(it)?.toProductBean() }
            this.id = this@FavouriteProductDTO.favoriteProductId
            // A missing item product id is stored as an empty string.
            this.productId = productId ?: ""
            // Instant.parse expects ISO-8601 text and throws on anything else.
            this.createdAt = Instant.parse(this@FavouriteProductDTO.createDate).toEpochMilliseconds()
            // Drops customisations that are unknown to the product or equal to its matching option
            this.customisations = childItems
                .filterNot { productCustomisationDTO ->
                    product?.let { bean ->
                        val customisation = bean.findCustomisation(productCustomisationDTO.sku)
                        customisation?.let {
                            when (customisation.customisationCode) {
                                CustomisationCodeDTO.CHOICE -> {
                                    val optionId = customisation.defaultValue
                                    // For CHOICE the sku is read as a number: with defaultValue 3,
                                    // sku "3" is dropped and sku "5" is kept.
                                    val value = productCustomisationDTO.sku.toIntOrNull()
                                    optionId == value
                                }
                                CustomisationCodeDTO.COUNTING -> {
                                    val optionId = customisation.defaultValue
                                    // For COUNTING the quantity is compared: with defaultValue 1,
                                    // quantity 1 is dropped and quantity 2 is kept.
                                    val value = productCustomisationDTO.quantity
                                    optionId == value
                                }
                            }
                        } ?: true
                    } ?: true
                }
                .map { it.toAppliedCustomisation() }.toRealmList()
        }
    }
}
