/*
 * Stores a receipt's street address as a Realm object with one required and two optional lines,
 * and copies them in order into a LocalizedString.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.types.RealmObject
import o.LocalizedString

open class ReceiptAddressEntity: RealmObject {
    /**
     * Never null; defaults to empty text.
     */
    var streetAddressLine1: String = ""
    var streetAddressLine2: String? = null
    var streetAddressLine3: String? = null

    // Missing optional address lines are mapped to empty strings
    fun snapshot(): LocalizedString {
        return LocalizedString(
            streetAddressLine1,
            streetAddressLine2 ?: "",
            streetAddressLine3 ?: ""
        )
    }
}
