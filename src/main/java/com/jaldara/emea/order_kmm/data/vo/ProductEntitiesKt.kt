/*
 * Maps product entities and DTOs into translation maps, favourite entities and applied
 * customisations.
 */
package com.jaldara.emea.order_kmm.data.vo


fun List<ProductTranslationEntity>.toTranslation(
    default: String,
    selector: ProductTranslationEntity.() -> String = { name }
): TranslationDTO {
    // The map is seeded with "default" first, so a translation whose language is "default"
    // replaces that entry. When two translations share a language, the later one overwrites the
    // earlier one.
    val map = mutableMapOf("default" to default).apply {
        this@toTranslation.forEach {
            if (selector(it).isBlank().not()) {
                put(it.language, selector(it))
            }
        }
    }
    return TranslationDTO(map)
}

// Favourites without a product id are skipped
suspend fun FavouriteProductsContainerDTO?.toFavouriteEntities(
    getProductById: suspend (String) -> ProductEntity?
): List<FavoriteProductEntity> =
    this?.favouriteProducts?.filter { it.item.productId != null }
        ?.map { it.toEntity(getProductById) }
        .orEmpty()
        .toList()

fun List<ProductCustomisationDTO>.toAppliedCustomisations(bean: ProductBean?): List<AppliedCustomisationEntity> =
    emptyList<AppliedCustomisationEntity>().toMutableList().apply {
        addAll(this@toAppliedCustomisations.mapNotNull { it.toAppliedCustomisation() })
    }

fun ProductCustomisationDTO.toAppliedCustomisation(): AppliedCustomisationEntity =
    AppliedCustomisationEntity().apply {
        // A customisation with no quantity counts as one.
        quantity = this@toAppliedCustomisation.quantity ?: 1
        sku = this@toAppliedCustomisation.sku
    }
