/*
 * Serializable transaction record whose fields default to zero or empty text; toTransactionEntity
 * copies them into a new TransactionEntity.
 */
package common

import com.jaldara.emea.history_kmm.data.vo.TransactionEntity
import kotlinx.serialization.Serializable

@Serializable
class TransactionData(
    val amount: Double? = 0.0,
    val label: String? = "",
    val description: String? = "",
    val category: String? = "",
    val title: String? = ""
) {
    /**
     * Builds a fresh entity on each call, and a null held here is copied through as null rather
     * than replaced by the default.
     */
    fun toTransactionEntity(): TransactionEntity {
        return TransactionEntity().apply {
            this.amount = this@TransactionData.amount
            this.label = this@TransactionData.label
            this.title = this@TransactionData.title
            this.description = this@TransactionData.description
            this.category = this@TransactionData.category
        }
    }
}
