/*
 * Realm-stored object pairing a nullable amount with a nullable local tax rate name.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.types.RealmObject

public open class ReceiptTaxesEntity : RealmObject {
    public var amount: Double? = null

    public var localTaxRateName: String? = null
}
