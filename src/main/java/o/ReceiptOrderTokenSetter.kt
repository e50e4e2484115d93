/*
 * Query configuration function that restricts receipt entity queries to the given order token and
 * caps results at one.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity

internal class ReceiptOrderTokenSetter(
    private val orderToken: String,
) : (BaseRealmQueryBuilder<ReceiptEntity>) -> Unit {
    override fun invoke(query: BaseRealmQueryBuilder<ReceiptEntity>) {
        query.equalTo("orderToken", orderToken)
        query.limit(1)
    }
}
