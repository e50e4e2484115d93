/*
 * Converts history DTOs into HistoryEntry and PointEntry values, putting empty strings in place of
 * missing text, zero in place of missing numbers and 0 in place of missing or unparseable dates.
 * toHistoryEntry builds the nested transaction, payment and point values from the DTO's parts and
 * calls toPointEntity for each point.
 */
@file:JvmName("HistoryMappers")

package common

import com.jaldara.emea.base_kmm.data.vo.HistoryItemDTO
import com.jaldara.emea.base_kmm.data.vo.HistoryPointsDTO
import com.jaldara.emea.history_kmm.data.vo.CardMinimal
import com.jaldara.emea.history_kmm.data.vo.PaymentDetails
import kotlinx.datetime.Instant

/**
 * The DTO's history id becomes the entry id and is also stamped on every point as its historyId.
 */
public fun HistoryItemDTO.toHistoryEntry(cardMinimal: CardMinimal?): HistoryEntry {
    return HistoryEntry(
        id = historyId,
        historyType = historyType.orEmpty(),
        card = cardMinimal,
        cardNumber = card?.cardNumber?.takeLast(4)?.let { "•••• $it" },
        created = isoDate?.let { runCatching { Instant.parse(it).toEpochMilliseconds() }.getOrNull() } ?: 0L,
        totalAmount = totalAmount?.toFloat() ?: 0.0f,
        bonusAmount = totalAmount ?: 0.0,
        currencyCode = currency,
        coupon = this.coupon?.toPosition(),
        svcTransaction = this.svcTransaction?.run {
            SvcTransaction(
                amount = this.transactionAmount ?: 0.0,
                transactionType = this.transactionType,
                storeName = this.localizedStoreName,
                transactionReference = this.checkId,
                description = this.description,
            )
        },
        channel = purchaseChannel,
        storeName = store?.name ?: svcTransaction?.localizedStoreName,
        points = points.orEmpty().map { it.toPointEntity(historyId) },
        paymentDetails = payment?.let {
            PaymentDetails(
                type = TransactionDetailsType.fromValue(it.type),
                status = TransactionDetailsStatus.fromValue(it.status),
                storeNumber = it.storeNumber,
                storeName = store?.name,
                additionalData = null,
                reference = it.merchantReference,
                externalReference = it.gatewayReference,
            )
        }
    )
}

public fun HistoryPointsDTO.toPointEntity(historyId: String): PointEntry {
    return PointEntry(
        historyId = historyId,
        promotionName = promotionName.orEmpty(),
        label = pointType.orEmpty(),
        score = pointsEarned ?: 0f
    )
}
