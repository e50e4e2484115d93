/*
 * Restricts a receipt query to receipts whose isLocal flag is false, with no sorting or limit
 * applied.
 */
package app

import o.QueryBuilder
import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity

object NonLocalReceiptFilter : (QueryBuilder<ReceiptEntity>) -> Unit {
    override fun invoke(query: QueryBuilder<ReceiptEntity>) {
        query.equalTo(ReceiptEntity::isLocal.name, false)
    }

}
