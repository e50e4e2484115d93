/*
 * Holds a named set of customisation options and their translations as an embedded Realm object;
 * fromProduct or withOption fill it in place and return it, and toGroup turns it into a domain
 * group.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

open class ProductCustomisationSubGroupEntity : EmbeddedRealmObject {
    var name: String = ""
    var options: RealmList<ProductCustomisationEntity> = realmListOf()
    var translations: RealmList<ProductTranslationEntity> = realmListOf()

    // Child ids of the product are resolved to their customisation options through customisationsForId.
    fun fromProduct(
        origin: ProductDTO,
        customisationsForId: (Int) -> List<ProductCustomisationEntity>
    ): ProductCustomisationSubGroupEntity {
        name = origin.name?:""
        translations= (origin.translations?.map { it.toEntity() }?: listOf()).toRealmList()
        // Options of each child id are joined in child order; missing children give an empty list.
        options=(origin.children?.flatMap { customisationsForId(it) }?: listOf()).toRealmList()
        return this
    }

    fun withOption(origin: ProductCustomisationEntity): ProductCustomisationSubGroupEntity {
        // Replaces any earlier options with just this one.
        options= realmListOf(origin)
        return this
    }

    fun toGroup(): ProductGroup {
        val translations = mutableMapOf<String, String>("default" to name)
        this.translations.forEach {
           // Blank names are skipped, so the fallback under the default key stays; a repeated
           // language keeps its last name.
           if(it.name.isNotBlank()) translations[it.language] = it.name
        }
        // Sub-groups carry no nested groups.
        return ProductGroup(
            name = TranslationDTO(translations),
            groups = listOf(),
            options = options.map { it.toDomain() }
        )
    }

}
