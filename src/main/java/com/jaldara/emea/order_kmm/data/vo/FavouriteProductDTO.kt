package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.toRealmList
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import o.ConditionKind
import o.MenuItemFinder
import o.ProductMapper
import shared.TimestampFormatter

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
            val productId = getProductId()
            // Null when the item has no product id or transform finds nothing, and then every
            // child is dropped.
            val product = productId?.let { transform(it)?.toProductBean() }
            this.favoriteProductId = this@FavouriteProductDTO.favoriteProductId
            this.productId = productId ?: ""
            // Instant.parse needs an ISO-8601 timestamp and throws otherwise, failing the whole
            // conversion.
            this.createDate = TimestampFormatter.fromEpochMillis(
                Instant.parse(this@FavouriteProductDTO.createDate).toEpochMilliseconds()
            )
            // Drops customisations that are unknown to the product or equal to its matching option
            this.children = childItems
                .filterNot { productCustomisationDTO ->
                    product?.let { bean ->
                        val customisation = bean.productGroups?.let { groups ->
                            MenuItemFinder.find(groups, productCustomisationDTO.value)
                        }
                        customisation?.let {
                            when (customisation.selectedOption) {
                                ConditionKind.CHOICE -> {
                                    val optionId = customisation.optionId
                                    // A non-numeric value parses to null, so it cannot equal a
                                    // non-null optionId and the child is kept.
                                    val value = productCustomisationDTO.value.toIntOrNull()
                                    optionId == value
                                }
                                ConditionKind.COUNTING -> {
                                    val optionId = customisation.optionId
                                    // Counting options compare the integer value instead of
                                    // parsing the string.
                                    val value = productCustomisationDTO.intValue
                                    optionId == value
                                }
                            }
                        } ?: true
                    } ?: true
                }
                .let { ProductMapper.mapList(it).toRealmList() }
        }
    }
}
