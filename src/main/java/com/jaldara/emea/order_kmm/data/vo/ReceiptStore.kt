/*
 * Holds a receipt's store details and converts them into order-summary and previous-order view
 * data.
 */
package com.jaldara.emea.order_kmm.data.vo

data class ReceiptStore(
    val name: String = "",
    val storeNumber: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val address: ReceiptAddress = ReceiptAddress()
) {
    /**
     * Empty address lines are dropped before joining, so "1 High St", "", "Leeds" become "1 High
     * St, Leeds".
     */
    fun toStore(currentTimeMillis: Long): OrderSummaryViewData.Store {
        return OrderSummaryViewData.Store(
            storeNumber,
            name,
            listOf(address.streetAddressLine1, address.streetAddressLine2, address.streetAddressLine3).filter { it.isNotEmpty() }.joinToString(", "),
            currentTimeMillis)
    }
    fun toReceiptStoreViewData(): PreviousOrderViewData.ReceiptStoreViewData =
        PreviousOrderViewData.ReceiptStoreViewData(name,latitude,longitude)
}
