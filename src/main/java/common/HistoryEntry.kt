package common

import com.jaldara.emea.domain.models.rewards.Coupon
import com.jaldara.emea.history_kmm.data.vo.CardMinimal
import com.jaldara.emea.history_kmm.data.vo.PaymentDetails

/** One row of the card history, as HistoryItemDTO.toHistoryEntry builds it. */
data class HistoryEntry(
    val id: String,
    val historyType: String,
    val card: CardMinimal?,
    /** The card's number, masked but for its last four digits. */
    val cardNumber: String?,
    val created: Long,
    val totalAmount: Float,
    val bonusAmount: Double,
    val currencyCode: String?,
    val coupon: Coupon?,
    val svcTransaction: SvcTransaction?,
    val channel: String?,
    val storeName: String?,
    val points: List<PointEntry>,
    val paymentDetails: PaymentDetails?,
) {
    /** The kind of row: SvcTransaction, SvcTransactionWithPoints, Point(s), Payment or Coupon. */
    val currency: String get() = historyType
}

data class SvcTransaction(
    val amount: Double,
    val transactionType: String?,
    val storeName: String?,
    val transactionReference: String?,
    val description: String?,
)

data class PointEntry(val historyId: String, val promotionName: String, val label: String, val score: Float)
