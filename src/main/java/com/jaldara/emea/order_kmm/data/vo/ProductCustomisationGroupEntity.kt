/*
 * Maps a product group between its API form and a Realm embedded object. fromDto overwrites the
 * fields on this instance and returns it, getting subgroups from the caller's lookup on each child
 * value. toTransport turns the stored name and translations back into a ProductGroup.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList


open class ProductCustomisationGroupEntity : EmbeddedRealmObject {
    var name: String = ""
    var subGroups: RealmList<ProductCustomisationSubGroupEntity> = realmListOf()
    var translations: RealmList<ProductTranslationEntity> = realmListOf()

    fun fromDto(dto: ProductDTO, subGroups: (Int) -> ProductCustomisationSubGroupEntity?): ProductCustomisationGroupEntity {
        this.name = dto.name.orEmpty()
        this.translations = dto.translations.orEmpty().map { it.toEntity() }.toRealmList()
        // Children whose lookup returns null are dropped, so subGroups can be shorter than
        // dto.children.
        this.subGroups = dto.children.orEmpty().mapNotNull(subGroups).toRealmList()
        return this
    }

    fun toTransport(): ProductGroup {
        // The group name is stored under "default", followed by every translation whose text passes the check.
        return mutableMapOf("default" to name)
            .also { names ->
                translations.forEach { translation ->
                    if (translation.name.isNotBlank()) {
                        // Each translation overwrites any earlier entry with the same language
                        // key.
                        names[translation.language] = translation.name
                    }
                }
            }
            .let { names ->
                ProductGroup(
                    TranslationDTO(names),
                    subGroups.map { it.toGroup() },
                    emptyList()
                )
            }
    }
}
