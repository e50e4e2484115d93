/*
 * Holds one transaction record as a Realm-stored object that kotlinx.serialization can also encode
 * and decode.
 */
package com.jaldara.emea.history_kmm.data.vo

import io.realm.kotlin.types.RealmObject
import kotlinx.serialization.Serializable

@Serializable
open class Transaction: RealmObject {

    /**
     * Every field is nullable, yet each starts non-null, as zero or an empty string.
     */
    var amount: Double? = 0.0

    var transactionType: String? = ""

    var storeType: String? = ""

    var description: String? = ""

    var storeName: String? = ""
}
