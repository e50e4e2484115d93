/*
 * Stores one language's product text and allergen list as an embedded Realm object, which lives
 * only inside a parent object, and maps it to ProductTranslationDTO.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

class ProductTranslationEntity : EmbeddedRealmObject {
    /**
     * Defaults on every field give the no-argument constructor that Realm needs to create
     * instances.
     */
    var language: String = ""
    var name: String = ""
    var diacriticName: String = ""
    var description: String = ""
    var allergens: RealmList<String> = realmListOf()

    fun toDomain() =
        ProductTranslationDTO(
            language = language,
            name = name,
            description = description,
            allergens = allergens,
        )
}
