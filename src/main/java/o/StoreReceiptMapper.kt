/*
 * Copies a nearby store into a new receipt store entity with a nested receipt address.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.order_kmm.data.vo.ReceiptAddressEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptStoreEntity

fun NearbyStore.mapToReceiptStore(): ReceiptStoreEntity {
    val store = this
    return ReceiptStoreEntity().apply {
        name = store.name
        storeId = store.storeId
        // Missing coordinates become 0.0 rather than null.
        latitude = store.latitude ?: 0.0
        longitude = store.longitude ?: 0.0
        address = ReceiptAddressEntity().apply {
            // Only line one gets an empty-string fallback; line two and postcode stay null when
            // absent.
            streetAddressLine1 = store.address?.line1 ?: ""
            streetAddressLine2 = store.address?.line2
            postcode = store.address?.postcode
        }
    }
}
