@file:JvmName("HistoryMappers")

package common

import com.jaldara.emea.base_kmm.data.vo.HistoryItemDTO
import com.jaldara.emea.base_kmm.data.vo.HistoryPointsDTO
import com.jaldara.emea.history_kmm.data.vo.CardMinimal
import com.jaldara.emea.history_kmm.data.vo.PaymentDetails
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import kotlinx.datetime.Instant

/**
 * The DTO reference becomes the entry id and is also stamped on every point as its historyId.
 */
public fun HistoryItemDTO.toHistoryEntry(cardMinimal: CardMinimal?): HistoryEntry {
    return HistoryEntry(
        id = reference,
        historyType = historyType.orEmpty(),
        card = cardMinimal,
        created = isoDate?.let { Instant.parse(it).toEpochMilliseconds() }.toEpochOrZero(),
        totalAmount = totalAmount?.toFloat() ?: 0.0f,
        bonusAmount = totalAmount ?: 0.0,
        coupon = this.coupon?.toCoupon(),
        svcTransaction = this.svcTransaction?.run {
            SvcTransaction(
                amount = this.amount,
                transactionType = this.transactionType,
                storeName = this.storeName,
                transactionReference = this.referenceId,
                location = this.location,
            )
        },
        paymentType = this.paymentType?.let { LocationRadar.valueOf(it) } ?: LocationRadar.UNKNOWN,
        points = pointsList?.map { it.toPointEntity(reference) }?.toRealmList() ?: realmListOf(),
        paymentDetails = payment?.let {
            PaymentDetails(
                destination = PaymentMethod.fromValue(it.panoramaId),
                setFeature = PaymentDestination.parseTo(it.destinationName),
                noteVersion = it.attempts,
                metadata = it.metadata?.let { MetadataMapper.toRealmList(it) },
                changes = it.transactionId,
                isPremium = it.status,
            )
        }
    )
}

/**
 * Null promotion names and labels are stored as empty strings.
 */
public fun HistoryPointsDTO.toPointEntity(historyId: String): PointEntity {
    return PointEntity(
        historyId = historyId,
        promotionName = promotionName.orEmpty(),
        label = label.orEmpty(),
        score = rawPoints.toAmount()
    )
}
