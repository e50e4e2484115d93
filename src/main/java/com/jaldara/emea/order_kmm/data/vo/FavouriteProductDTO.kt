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
    /**
     * Converts to a Realm entity; the product found by transform decides which child
     * customisations are kept.
     */
    suspend fun toEntity(transform: suspend (String) -> ProductEntity?): FavoriteProductEntity = with(item) {
        FavoriteProductEntity().apply {
            // Null when the item has no product id or transform finds nothing, and then every
            // child is kept.
            val product = item.productId?.let { transform(it)?.toProductBean() }
            this.id = this@FavouriteProductDTO.favoriteProductId
            this.productId = item.productId ?: ""
            // Instant.parse needs an ISO-8601 timestamp and throws otherwise, failing the whole
            // conversion.
            this.createdAt = Instant.parse(this@FavouriteProductDTO.createDate).toEpochMilliseconds()
            // Drops customisations that are equal to the default of the product's matching option
            this.customisations = childItems
                .filterNot { productCustomisationDTO ->
                    product?.findCustomisation(productCustomisationDTO.sku)?.let { customisation ->
                        when (customisation.customisationCode) {
                            // A non-numeric sku parses to null, so it cannot equal the default
                            // and the child is kept.
                            CustomisationCodeDTO.CHOICE -> customisation.defaultValue == productCustomisationDTO.sku.toIntOrNull()
                            // Counting options compare the quantity instead of parsing the sku.
                            CustomisationCodeDTO.COUNTING -> customisation.defaultValue == productCustomisationDTO.quantity
                        }
                    } ?: false
                }
                .map { it.toAppliedCustomisation() }
                .toRealmList()
        }
    }
}
