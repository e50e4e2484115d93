package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * Realm builds this via an empty constructor, so each persisted field needs a default.
 */
class ProductEntity : RealmObject {
    open var productId: String = ""

    open var name: String? = null
    open var imageUrl: String? = null

    open var nutritionalData: NutritionalDataEntity? = null

    /**
     * Realm lists are non-nullable; "none" is an empty list.
     */
    open var customisationGroups: RealmList<ProductCustomisationGroupEntity> = realmListOf()

    open var translations: RealmList<ProductTranslationEntity> = realmListOf()
}
