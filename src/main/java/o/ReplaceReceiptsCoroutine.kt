/*
 * Everything runs in one Realm write: stored local receipts whose tokens match non-removable
 * inputs are deleted, then every input is saved.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity

import io.realm.kotlin.UpdatePolicy

// Deletes the local copies of the given receipts, then saves the receipts,
// carrying over the table service and delivery info of stored matches.
suspend fun FavouritesRepositoryImpl.replaceReceipts(receipts: List<ReceiptEntity>) {
    this.getRealm().write {
        val localReceipts = receipts.filterNot {
            it.isRemovable()
        }
        // Null when no kept receipt has a token, so nothing is deleted and no fields are carried
        // over.
        val query = localReceipts.mapNotNull {
            it.orderToken
        }.takeIf {
            it.isNotEmpty()
        }?.let {
            val localQuery = buildQuery(ReceiptEntity::class) {
                inList("orderToken", it)
                and()
                equalTo("isLocal", true)
            }

            val configuredQuery = buildQuery(ReceiptEntity::class) {
                inList("orderToken", it)
            }

            // Because find() runs after this delete, the lookup below sees only stored rows that
            // are not local.
            delete(localQuery)
            configuredQuery
        }

        receipts.forEach { entity ->
            query?.find()?.firstOrNull { it.orderToken == entity.orderToken }?.let {
                entity.hasTableService = it.hasTableService
                entity.deliveryInfo = it.deliveryInfo
            }

            // A failed save is swallowed, so the remaining receipts are still written.
            runCatching {
                copyToRealm(entity, UpdatePolicy.ALL)
            }
        }
    }
}
