/*
 * Converts order data objects into Realm entities and translation maps. Translations go into a map
 * seeded with a default entry, favourites are filtered and mapped into a RealmList, and
 * customisation objects become applied-customisation entities.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.AppliedCustomisationEntity
import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductsContainerDTO
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationDTO
import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import com.jaldara.emea.order_kmm.data.vo.ProductTranslationEntity
import com.jaldara.emea.order_kmm.data.vo.TranslationDTO
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList

/**
 * Blank values are skipped, so the default entry stays the fallback; a later entry with the same
 * key replaces an earlier one.
 */
fun toTranslation(list: List<ProductTranslationEntity>, default: String, getTranslation: (ProductTranslationEntity) -> String = { it.name }): TranslationDTO {
    val translations = mutableMapOf("default" to default)
    list.forEach {
        if(getTranslation(it).isNotBlank()) {
            translations[it.binding()] = getTranslation(it)
        }
    }
    return TranslationDTO(translations)
}

/**
 * A null container or list yields an empty RealmList, and favourites whose product id is null are
 * dropped before their lookup runs.
 */
suspend fun toFavoriteProducts(dto: FavouriteProductsContainerDTO?, getProduct: suspend (String) -> ProductEntity?): RealmList<FavoriteProductEntity> {
    return (dto?.favouriteProducts?.filter { it.product.id != null }?.map { it.toFavoriteProductEntity(getProduct) } ?: listOf()).toRealmList()
}

fun List<ProductCustomisationDTO>.toAppliedCustomisations(): List<AppliedCustomisationEntity> {
    // Each object maps to one entity in the same order, so empty input gives an empty list.
    return map { it.toAppliedCustomisation() }.toMutableList()
}

fun ProductCustomisationDTO.toAppliedCustomisation(): AppliedCustomisationEntity {
    return AppliedCustomisationEntity().apply {
        // A missing quantity counts as one.
        quantity = this@toAppliedCustomisation.quantity ?: 1
        this.productCustomisation = binding()
    }
}
