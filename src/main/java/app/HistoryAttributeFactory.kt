/*
 * Turns a history entry into the display attributes of one history row or receipt, choosing a
 * builder path from the entry's historyType string. createAttributes is the single entry point.
 * Stored-value kinds go through buildByType, which returns an unfinished Builder so the points
 * variant can add a stars amount before build. Points, payments and coupons each build their own
 * set, and the coupon path and shared date formatting live in the companion. An unrecognised kind,
 * or one that lacks the nested data its path needs, yields null rather than a row.
 */
package app

import android.content.Context
import com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet
import com.jaldara.uk.R
import common.HistoryEntry
import common.TransactionDetailsStatus
import java.text.DateFormat
import java.util.Date

/**
 * The history row (and receipt) of a history entry, by its kind: stored-value transactions, stars,
 * payments and coupons. [forList] rows carry the date as their second line; the receipt's carry the
 * store.
 */
class HistoryAttributeFactory {
    /**
     * Returns null for an unknown historyType, so callers must skip or handle such entries. For
     * SvcTransactionWithPoints the stars amount is the sum of every point score, e.g. scores 5 and
     * 20 give 25.0.
     */
    fun createAttributes(
        paymentMethod: HistoryEntry,
        context: Context,
        forList: Boolean
    ): HistoryAttributeSet? {
        return when (paymentMethod.historyType) {
            "SvcTransaction" -> buildByType(context, paymentMethod, forList).build()
            "SvcTransactionWithPoints" -> buildByType(context, paymentMethod, forList)
                .starsAmount(paymentMethod.points.sumOf { it.score.toDouble() }.toFloat())
                .build()
            "Point", "Points" -> buildLabelAttributes(context, paymentMethod)
            "Payment" -> buildPaymentAttributes(context, paymentMethod, forList)
            "Coupon" -> buildExpiringSet(context, paymentMethod)
            else -> null
        }
    }

    /**
     * In a list row the date always takes the second line; on a receipt the store name does, with
     * the date only when storeName is null.
     */
    private fun secondLine(context: Context, entry: HistoryEntry, forList: Boolean): String =
        if (forList) dateText(entry.created) else entry.storeName ?: dateText(entry.created)

    /**
     * Leaves the builder unbuilt so createAttributes can chain more fields. Reload and
     * BalanceTransferFrom get the reload icon and a plus sign; every other kind, including a
     * missing svcTransaction, uses the purchase icon without one. An unknown type takes the
     * transaction's own description as title, falling back to a generic string.
     */
    private fun buildByType(context: Context, entry: HistoryEntry, forList: Boolean): HistoryAttributeSet.Builder {
        val type = entry.svcTransaction?.transactionType
        val (title, icon, plus) = when (type) {
            "Reload" -> Triple(context.getString(R.string.history_reload), R.drawable.ic_history_reload, true)
            "Purchase" -> Triple(entry.storeName ?: context.getString(R.string.history_purchase), R.drawable.ic_history_purchase, false)
            "Redemption" -> Triple(context.getString(R.string.history_redemption), R.drawable.ic_history_purchase, false)
            "BalanceTransferFrom" -> Triple(context.getString(R.string.history_transfer_in), R.drawable.ic_history_reload, true)
            "BalanceTransferTo" -> Triple(context.getString(R.string.history_transfer_out), R.drawable.ic_history_purchase, false)
            else -> Triple(entry.svcTransaction?.description ?: context.getString(R.string.history_card_transaction), R.drawable.ic_history_purchase, false)
        }
        return HistoryAttributeSet.Builder(entry)
            .itemDescription(title)
            .supplemental(secondLine(context, entry, forList))
            .supplemental2(entry.cardNumber)
            .transactionAmount(entry.bonusAmount)
            .drawableResource(icon)
            .isTappable { true }
            .let { if (plus) it.showPlus() else it }
    }

    private fun buildLabelAttributes(context: Context, entry: HistoryEntry): HistoryAttributeSet? {
        // Only the first entry's type decides the label; an entry without points yields null.
        val first = entry.points.firstOrNull() ?: return null
        // Scores are summed over every point, not just the first, and the sign of this total alone
        // decides the plus below: scores 10 and -25 give -15 and no plus, and a zero total also
        // shows none.
        val stars = entry.points.sumOf { it.score.toDouble() }.toFloat()
        val title = when (first.label) {
            "Redemption" -> context.getString(R.string.history_stars_redeemed)
            "Expiration" -> context.getString(R.string.history_stars_expired)
            else -> first.promotionName.ifEmpty { context.getString(R.string.history_stars_earned) }
        }
        return HistoryAttributeSet.Builder(entry)
            .itemDescription(title)
            .supplemental(dateText(entry.created))
            .starsAmount(stars)
            .drawableResource(R.drawable.ic_history_star)
            .hideDollarAmount()
            .let { if (stars > 0) it.showPlus() else it }
            .build()
    }

    /**
     * A payment without paymentDetails yields no row. The store name is the title when present,
     * otherwise the status caption; a list row shows the date beneath, while a receipt shows the
     * caption there instead.
     */
    private fun buildPaymentAttributes(context: Context, entry: HistoryEntry, forList: Boolean): HistoryAttributeSet? {
        val details = entry.paymentDetails ?: return null
        val caption = when (details.status) {
            // Every status other than SUCCESSFUL is labelled unsuccessful.
            TransactionDetailsStatus.SUCCESSFUL -> context.getString(R.string.history_payment_successful)
            else -> context.getString(R.string.history_payment_unsuccessful)
        }
        return HistoryAttributeSet.Builder(entry)
            .itemDescription(entry.storeName ?: caption)
            .supplemental(if (forList) dateText(entry.created) else caption)
            .supplemental2(details.reference)
            .transactionAmount(entry.bonusAmount)
            .drawableResource(R.drawable.ic_history_purchase)
            .paymentDetails(details)
            .isTappable { true }
            .build()
    }

    companion object Dispatcher {
        private fun buildExpiringSet(context: Context, entry: HistoryEntry): HistoryAttributeSet? {
            // A coupon entry without coupon data yields null. The amount is fixed at zero and
            // hidden, so only the title and status line are shown.
            val coupon = entry.coupon ?: return null
            val title = when (coupon.code) {
                "BFD" -> context.getString(R.string.history_coupon_birthday)
                "EFD" -> context.getString(R.string.history_coupon_reward)
                else -> coupon.name.ifEmpty { context.getString(R.string.history_coupon) }
            }
            return HistoryAttributeSet.Builder(entry)
                .itemDescription(title)
                .supplemental(formatStatus(context, coupon.status, coupon.expirationDate))
                .transactionAmount(0.00)
                .drawableResource(R.drawable.ic_history_star)
                .hideDollarAmount()
                .build()
        }

        /**
         * Only Active or Available with an expiry date produce an expiry line; those statuses
         * without a date, a null status, or any other status give an empty string.
         */
        private fun formatStatus(context: Context, status: String?, expiryDate: Date?): String =
            when (status) {
                "Active", "Available" -> expiryDate?.let { context.getString(R.string.history_coupon_expires, dateText(it.time)) } ?: ""
                "Expired" -> context.getString(R.string.history_coupon_expired)
                "Redeemed" -> context.getString(R.string.history_coupon_redeemed)
                else -> ""
            }

        /**
         * Formats the millis with a medium date and short time in the JVM's default locale and
         * time zone, creating a new formatter on every call.
         */
        fun dateText(millis: Long): String =
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(millis))
    }
}
