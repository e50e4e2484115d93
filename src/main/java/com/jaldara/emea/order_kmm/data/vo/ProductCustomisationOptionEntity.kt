/*
 * Embedded Realm object holding one product customisation option. fromDto fills it in place from a
 * ProductDTO, and toModel turns it into a ProductOption.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

class ProductCustomisationOptionEntity : EmbeddedRealmObject {
    var name: String = ""
    var translations: RealmList<ProductTranslationEntity> = realmListOf()
    var sku: String? = null

    var productTags: RealmList<String> = realmListOf()

    /**
     * A null sku becomes an empty string in the model.
     */
    fun toModel(): ProductOption {
        return ProductOption(
                sku ?: "",
                translations.toTranslation(name)
        )
    }

    /**
     * Overwrites this instance's fields and returns the same instance, so it can be chained after
     * construction.
     */
    fun fromDto(dto: ProductDTO): ProductCustomisationOptionEntity {
        this.name = dto.name ?: ""
        // Null DTO translations become an empty RealmList.
        this.translations =
            dto.translations?.map { it.toEntity() }.orEmpty().toRealmList();
        this.sku = dto.sku
        this.productTags = dto.productTags.orEmpty().toRealmList()
        return this
    }
}
