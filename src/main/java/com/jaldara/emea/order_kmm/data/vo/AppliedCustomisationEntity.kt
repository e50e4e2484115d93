package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.types.RealmObject

// Persisted as Realm class "AppliedCustomisationEntity"; the Realm compiler plugin generates
// the managed accessors and the schema companion for these properties.
class AppliedCustomisationEntity : RealmObject {

    /**
     * Defaults give Realm the empty constructor it needs to create instances.
     */
    var quantity: Int = 0
    var sku: String = ""
}
