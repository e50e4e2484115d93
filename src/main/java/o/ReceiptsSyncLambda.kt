/*
 * Downloads every page of status receipts for the loaded user, attaches stores, then saves only
 * receipts whose ids are not already stored.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ReceiptDTO

internal suspend fun OrderRepositoryImpl.syncReceipts() {
    // Any failure is swallowed; the result is discarded
    runCatching {
        val userId = remote.loadUserId()
        val receipts = mutableListOf<ReceiptDTO>()
        var page = 0
        do {
            val pagedReceipts = receiptsService.loadStatusReceipts(page, userId)
            receipts.addAll(pagedReceipts.items)
            // The first request uses page 0, and each later request uses the next page reported by
            // the previous response.
            page = pagedReceipts.paging?.nextPage.asInt()
        } while (pagedReceipts.paging?.hasMore.asBoolean())

        receipts.forEach {
            it.setStore(it.inStoreOrder?.storeNumber?.let { storeId ->
                preferences.findStore(storeId, updateIfNeedIt = false)
            })
        }
        val allStoredReceipts = remote.loadStoredReceipts()
        // Ids are compared after converting to entities, so already stored receipts are dropped.
        saveReceipts(receipts.map { it.toEntity() }.filter { receipt ->
            !allStoredReceipts.contains(receipt.id)
        })
    }
}
