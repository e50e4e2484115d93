/*
 * Shapes a receipt query so that it returns only non-local receipts, sorted newest first by
 * createdAt.
 */
package app

import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity

object LatestReceiptFilter : (QueryBuilder<ReceiptEntity>) -> Unit {
    override fun invoke(query: QueryBuilder<ReceiptEntity>) {
        // Any createdAt of zero or above passes, so only negative values are excluded.
        query.greaterThan(ReceiptEntity::createdAt.name, -1)
        query.distinct()
        query.equalTo(ReceiptEntity::isLocal.name, false)
        query.orderBy(ReceiptEntity::createdAt.name, SortOrder.DESC)
    }
}
