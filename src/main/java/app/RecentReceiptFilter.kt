package app

import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity
import kotlinx.datetime.Clock
import o.QueryBuilder

object RecentReceiptFilter : (QueryBuilder<ReceiptEntity>) -> Unit {
    override fun invoke(query: QueryBuilder<ReceiptEntity>) {
        // The cutoff is recomputed on every invoke.
        val currentDate = Clock.System.now().toEpochMilliseconds()
        // 1000L makes the product a Long: 7,776,000,000 ms is larger than Int can hold.
        val ninetyDaysInMillis = 90 * 24 * 60 * 60 * 1000L // 90 days in millis
        val ninetyDaysAgo = currentDate - ninetyDaysInMillis

        // Filter by createdAt to be in the last 90 days
        query.greaterThan(ReceiptEntity::createdAt.name, ninetyDaysAgo)

        // Order by createdAt in descending order to find the latest ones first
        query.orderBy(ReceiptEntity::createdAt.name, SortOrder.Direction.DESC)
    }
}
