package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import shared.Copyable
import shared.CustomisationType
import o.FavouriteProduct
import util.IdGenerator
import shared.findCustomisationOption

class FavoriteProductEntity : RealmObject, Copyable<FavoriteProductEntity> {
    @PrimaryKey
    var id: String = IdGenerator().generate()
    var productId = ""
    var createdAt: Long = 0
    var customisations = realmListOf<AppliedCustomisationEntity>()

    suspend fun toFavouriteProduct(
        productLookup: suspend (String) -> ProductEntity?
    ): FavouriteProduct {
        val product = productLookup(productId)?.copy()
        return FavouriteProduct(
            id = FavouriteProductId(id),
            productId = ProductId(productId),
            product = product,
            customisations = product?.toAppliedCustomisations(customisations)
                ?: emptyList(),
        )
    }

    suspend fun copyFiltered(
        productLookup: suspend (String) -> ProductEntity?
    ): FavoriteProductEntity {
        val product = productLookup(productId)?.copy()
        return FavoriteProductEntity().also {
            // The copy keeps the same id, so it is equal to the original and replaces it under the
            // same primary key.
            it.id = id
            it.productId = productId
            it.createdAt = createdAt
            // Drops saved customisations whose value no longer matches the product's option.
            it.customisations = customisations
                .filterNot { favouriteCustomisation ->
                    val option = findCustomisationOption(
                        product?.customisationGroups ?: return@filterNot false,
                        favouriteCustomisation.sku
                    ) ?: return@filterNot false
                    // CHOICE options are matched against the sku read as an integer, COUNTING
                    // options against the saved quantity. A customisation is kept when the product
                    // or its option cannot be found.
                    when (option.type) {
                        CustomisationType.CHOICE ->
                            option.value != favouriteCustomisation.sku.toIntOrNull()

                        CustomisationType.COUNTING ->
                            option.value != favouriteCustomisation.quantity
                    }
                }
                .toRealmList()
        }
    }

    /**
     * Equality and hash use only id, so entities with different contents still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is FavoriteProductEntity && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
