/*
 * Copies a nearby store into a Realm-stored receipt store, filling missing coordinates and the
 * missing first address line with defaults.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import io.realm.kotlin.types.RealmObject

fun NearbyStore.toReceiptStoreEntity():ReceiptStoreEntity{
   return ReceiptStoreEntity().apply {
       name= this@toReceiptStoreEntity.name
       storeNumber = this@toReceiptStoreEntity.storeNumber
       // Missing coordinates become 0.0 because the entity fields are non-null Doubles.
       latitude= this@toReceiptStoreEntity.latitude?:0.0
       longitude = this@toReceiptStoreEntity.longitude?:0.0
       // A new address entity is always created, even when the nearby store has no address.
       address = ReceiptAddressEntity().apply {
           // Only the first line falls back to an empty string; lines two and three may stay null.
           streetAddressLine1 = this@toReceiptStoreEntity.address?.streetAddressLine1?:""
           streetAddressLine2 = this@toReceiptStoreEntity.address?.streetAddressLine2
           streetAddressLine3 = this@toReceiptStoreEntity.address?.streetAddressLine3
       }
   }
}

// The store a stored receipt's order was placed at.
class ReceiptStoreEntity : RealmObject {
    var name: String = ""
    var storeNumber: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var address: ReceiptAddressEntity? = null
}
