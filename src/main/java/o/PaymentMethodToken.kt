/*
 * Holds one serializable payment record, derives display values from it and copies it into a new
 * HistoryEntity for storage. Nested values are converted by their own mappers, and null optional
 * parts stay null.
 */
package o

import com.jaldara.emea.history_kmm.data.vo.CardMinimal
import com.jaldara.emea.history_kmm.data.vo.HistoryEntity
import com.jaldara.emea.history_kmm.data.vo.PaymentDetails
import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodToken(
    val code: String,
    val currency: String,
    val card: CardMinimal?,
    val timestampMillis: Long,
    @JvmField val score: Float,
    @JvmField val ratio: Double,
    val coupon: Endpoint?,
    val purchase: PaymentLabel?,
    val channel: PurchaseChannel,
    val entries: List<Promotion>,
    val details: PaymentDetails?
) {
    /**
     * The purchase amount wins; ratio is used when there is no purchase or its amount is null.
     */
    val resolvedRatio get() = purchase?.amount ?: ratio
    val cardNumberOrEmpty get() = card?.cardNumber ?: ""

    // Purchase label first, then bank reference, then the default name; the card number only if that is empty.
    val displayName: String? get() {
        val label = if (purchase?.label.isNullOrEmpty()) {
            // A missing details object counts the same as an empty bank reference, so the !! below
            // runs only after a non-empty value was found.
            if (details?.bankReference.isNullOrEmpty())
                "Example Coffee"
            else
                details?.bankReference!!
        } else {
            purchase?.label!!
        }

        if (label.isNotEmpty()) return label

        return card?.cardNumber.takeIf { !it.isNullOrEmpty() }
    }

    /**
     * The entity is filled in place and then returned.
     */
    fun toHistoryEntity(): HistoryEntity = HistoryEntity().also {
        it.id = code
        it.type = this.currency
        it.cardNickname = this.card?.cardNickname
        it.points = this.timestampMillis
        it.totalPoints = this.score
        it.totalAmount = this.ratio
        it.coupon = this.coupon?.let { endpoint ->
            CouponMapper.toCouponEntity(endpoint)
        }
        it.transaction = this.purchase?.toTransactionEntity()
        // The channel is stored as its toString text.
        it.purchaseChannel = this.channel.toString()
        // Each promotion is mapped in list order, then wrapped as a Realm list.
        it.entries = this.entries.map {
            it.toEntity()
        }.toRealmList()
        it.paymentDetails = this.details?.toEntity()
    }
}
