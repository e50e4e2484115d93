package o

import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity

// Restricts receipts to the given order tokens that have table service.
class ReceiptTokensQuery(private val tokens: List<String>) : (QueryBuilder<ReceiptEntity>) -> Unit {
    override fun invoke(query: QueryBuilder<ReceiptEntity>) {
        query.whereIn("orderToken", tokens)
        // and() joins the two filters, so a receipt must satisfy both to match.
        query.and()
        query.equalTo("hasTableService", true)
    }
}
