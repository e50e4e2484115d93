package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

/**
 * Embedded Realm object for one onboarding option; the Realm compiler plugin
 * generates the managed accessors and the schema companion.
 */
open class OnboardingOptionEntity : EmbeddedRealmObject {
    /**
     * Default values give the class the no-argument constructor that Realm needs to create
     * instances.
     */
    var id: String = ""

    var translations: RealmList<ProductTranslationEntity> = realmListOf()

    var sortOrder: Int = 0

    var sku: String = ""

    var default: Boolean = false
}
