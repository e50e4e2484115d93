package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

// One product line of a stored receipt, with the customisations applied to it.
class ReceiptProductEntity : RealmObject {
    var productId: String? = null
    var sku: String = ""
    var price: Double = 0.0
    var customisations: RealmList<AppliedCustomisationEntity> = realmListOf()
}
