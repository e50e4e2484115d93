/*
 * Attaches a store found without refreshing to each pending first-party delivery receipt and
 * passes its first offer's currency to preferences.
 */
package o

internal suspend fun OrderRepositoryImpl.patchActiveOrder() {
    remote.loadPendingFirstPartyDeliveryOrders().forEach { receiptDTO ->
        receiptDTO.setStore(receiptDTO.inStoreOrder?.storeNumber?.let { storeId ->
            preferences.findStore(storeId, updateIfNeedIt = false)
        })
        if (!receiptDTO.offers.isNullOrEmpty()) {
            // A null currency skips the save.
            receiptDTO.offers?.first()?.activityCurrency?.run {
                preferences.saveCurrentCurrencyCode(this)
            }
        }
    }
}
