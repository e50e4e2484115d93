/*
 * Numbers pending receipts by list order, attaches each one's locally found store, and saves
 * non-empty first-offer currencies.
 */
package o

internal suspend fun OrderRepositoryImpl.syncPendingOrders() {
    remote.loadPendingOrders().forEachIndexed { index, receiptDTO ->
        receiptDTO.setPosition(index)
        // The store passed is null when the receipt has no in-store store number.
        receiptDTO.setStore(receiptDTO.inStoreOrder?.storeNumber?.let { storeId ->
            preferences.findStore(storeId, updateIfNeedIt = false)
        })
        if (!receiptDTO.offers.isNullOrEmpty()) {
            val currency = receiptDTO.offers?.firstOrNull()?.activityCurrency
            if (!currency.isNullOrEmpty()) {
                preferences.saveCurrentCurrencyCode(currency)
            }
        }
    }
}
