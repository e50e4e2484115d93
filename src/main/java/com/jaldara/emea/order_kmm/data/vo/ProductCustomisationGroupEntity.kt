package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

import o.ProductGroup2
import core.ProductTranslationKeys
import core.TransportConvertible

open class ProductCustomisationGroupEntity : EmbeddedRealmObject, TransportConvertible<ProductCustomisationGroupEntity> {
    var name: String = ""
    var subGroups: RealmList<ProductCustomisationSubGroupEntity> = realmListOf()
    var translations: RealmList<ProductTranslationEntity> = realmListOf()

    /**
     * Overwrites all three fields on this instance and returns it for chaining.
     */
    fun fromDto(dto: ProductDTO, subGroups: (Int) -> ProductCustomisationSubGroupEntity?): ProductCustomisationGroupEntity {
        this.name = dto.name.orEmpty()
        this.translations = dto.translations.orEmpty().map { it.toEntity() }.toRealmList()
        // Child ids the lookup returns null for are dropped, so sub-groups keep the children's
        // order minus unresolved ones.
        this.subGroups = dto.children.orEmpty().mapNotNull(subGroups).toRealmList()
        return this
    }

    fun toTransport(): ProductGroup2 {
        // The group name is stored under "default", followed by every translation whose text passes the check.
        return mutableMapOf("default" to name)
            .also { trans ->
                translations.forEach { translation ->
                    if (ProductTranslationKeys.isValidLanguageKey(translation.text)) {
                        // Later translations with the same key overwrite earlier ones, and one
                        // keyed "default" replaces the group name.
                        trans[translation.key] = translation.text
                    }
                }
            }
            .let { trans ->
                ProductGroup2(
                    TranslationDTO(trans),
                    subGroups.map { it.toTransport() },
                    emptyList()
                )
            }
    }
}
