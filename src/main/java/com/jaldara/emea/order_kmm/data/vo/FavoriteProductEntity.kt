/*
 * Realm object storing a favourited product by product id, with its creation time and chosen
 * customisations. Both methods resolve the product through a caller-supplied suspending lookup:
 * one builds a FavouriteProduct, the other a copy without default-valued customisations. Equality
 * and hashing use id alone.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import util.IdGenerator

class FavoriteProductEntity : RealmObject {
    @PrimaryKey
    var id: String = IdGenerator().generate()
    var productId = ""
    var createdAt: Long = 0
    var customisations = realmListOf<AppliedCustomisationEntity>()

    suspend fun toFavouriteProduct(
        productLookup: suspend (String) -> ProductEntity?
    ): FavouriteProduct {
        // A null lookup gives an empty sku, a null product and no customisations.
        val product = productLookup(productId)?.toProductBean()
        return FavouriteProduct(
            favouriteId = FavouriteProductId(id),
            productId = ProductId(productId),
            sku = product?.sku.orEmpty(),
            product = product,
            customisations = product?.toReceiptCustomisations(customisations)
                ?: emptyList(),
        )
    }

    suspend fun copyFiltered(
        productLookup: suspend (String) -> ProductEntity?
    ): FavoriteProductEntity {
        val product = productLookup(productId)?.toProductBean()
        return FavoriteProductEntity().also {
            it.id = id
            it.productId = productId
            it.createdAt = createdAt
            // Drops saved customisations whose value equals the product option's default.
            it.customisations = customisations
                .filterNot { favouriteCustomisation ->
                    val option = (product ?: return@filterNot false)
                        .findCustomisation(favouriteCustomisation.sku) ?: return@filterNot false
                    when (option.customisationCode) {
                        // For example, with defaultValue 3 a saved sku "3" is dropped, while a
                        // non-numeric sku never matches.
                        CustomisationCodeDTO.CHOICE ->
                            option.defaultValue == favouriteCustomisation.sku.toIntOrNull()

                        CustomisationCodeDTO.COUNTING ->
                            option.defaultValue == favouriteCustomisation.quantity
                    }
                }
                .toRealmList()
        }
    }

    /**
     * Instances with equal ids are equal even if other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is FavoriteProductEntity && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
