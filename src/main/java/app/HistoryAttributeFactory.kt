package app

import android.content.Context
import com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet
import java.util.Date
import kotlinx.datetime.Instant

class HistoryAttributeFactory {
    fun createAttributes(
        paymentMethod: HistoryItem,
        context: Context,
        hideCancellationDetails: Boolean
    ): HistoryAttributeSet? {
        // Unrecognised codes produce no attribute set.
        return when (paymentMethod.code) {
            "SvcTransaction" -> {
                buildByType(context, paymentMethod, hideCancellationDetails)
            }
            "SvcTransactionWithPoints" -> {
                // Only this code passes true; SvcTransaction items labelled "Purchase" or
                // "Redemption" reach the same builder with false.
                AttributeBuilder().buildFullAttributes(context, paymentMethod, true, hideCancellationDetails)
            }
            "Point", "Points" -> {
                buildLabelAttributes(context, paymentMethod)
            }
            "Payment" -> {
                buildPaymentAttributes(context, paymentMethod)
            }
            "Coupon" -> {
                buildExpiringSet(context, paymentMethod)
            }
            else -> null
        }
    }

    private fun buildLabelAttributes(
        context: Context,
        paymentMethod: HistoryItem
    ): HistoryAttributeSet? {
        // Only the first entry's type decides which label rows are built.
        return paymentMethod.entries.firstOrNull()?.let { entry ->
            val amount = entry.amount
            val builder = LabelValueRows()

            // An empty entries list or an unknown entry type yields null.
            when (entry.type) {
                "Redemption" -> builder.buildRedemptionLabel(context, paymentMethod, amount)
                "Purchases" -> builder.buildPurchasesLabel(context, paymentMethod)
                "Promotion" -> builder.buildPromotionLabel(context, paymentMethod, amount)
                "ManualAdd" -> builder.buildAmountLabel(context, paymentMethod, amount)
                "Grocery",
                "GroceryPurchase" -> builder.buildGroceryLabel(context, paymentMethod, amount)
                "Expiration" -> builder.buildExpirationLabel(context, paymentMethod, amount)
                "BonusPurchases" -> builder.buildBonusLabel(context, paymentMethod)
                "Tier Change" -> builder.buildTierLabel(context, paymentMethod)
                "Cancellation" -> builder.buildCancellationLabel(context, paymentMethod, amount)
                else -> null
            }
        }
    }

    private fun buildPaymentAttributes(
        context: Context,
        paymentMethod: HistoryItem
    ): HistoryAttributeSet? {
        // Without details a payment item yields null.
        paymentMethod.details?.let { details ->
            val caption = when (details.status) {
                // Every status other than SUCCESSFUL, including failed and pending ones, is
                // labelled unsuccessful.
                PaymentStatus.SUCCESSFUL -> context.getString(ResourceIds.StringIds.SuccessfulStatus)
                else -> context.getString(ResourceIds.StringIds.UnsuccessfulStatus)
            }

            return HistoryAttributeSet.Builder(paymentMethod)
                .setTitle(caption)
                .setSubtitle(caption)
                .setDetail(paymentMethod.amountText)
                .setColor(ResourceIds.StyleIds.StatusColor)
                .setAmount(paymentMethod.status)
                .setDetails(details)
                .build()
        }

        return null
    }

    companion object Dispatcher {
        private fun buildExpiringSet(
            context: Context,
            paymentMethod: HistoryItem
        ): HistoryAttributeSet {
            // A "Coupon" item without expiry throws a NullPointerException here, and Instant.parse
            // throws if expiryDate is not an ISO-8601 instant, so the whole row build fails rather
            // than returning null.
            val expiresAt = paymentMethod.expiry!!
            val date = DateConverter.toDate(Instant.parse(expiresAt.expiryDate))

            // The subtitle built from the status is only a default: a redeemed "BFD" coupon and
            // any unknown code set it again below.
            val status = formatStatus(context, expiresAt.status, date)
            val builder = HistoryAttributeSet.Builder(paymentMethod)
                .setSubtitle(status)
                .setDetail(expiresAt.detail)
                .setAmount(0.00)
                .markAsCoupon()

            when (expiresAt.code) {
                "BFD" -> {
                    builder.setTitle(context.getString(ResourceIds.StringIds.ExpiresOn))
                    builder.setColor(ResourceIds.StyleIds.HighlightColor)

                    // This check ignores case, while formatStatus matches "Redeemed" exactly; a
                    // lowercase "redeemed" gets an empty status from formatStatus but still shows
                    // the redeemed subtitle here.
                    if ("Redeemed".equals(expiresAt.status, true)) {
                        builder.setSubtitle(context.getString(ResourceIds.StringIds.RedeemedStatus))
                    }
                }
                "EFD" -> {
                    builder.setTitle(context.getString(ResourceIds.StringIds.ExpiryLabel))
                    builder.setColor(ResourceIds.StyleIds.WarningColor)
                }
                else -> {
                    builder.setTitle(context.getString(ResourceIds.StringIds.DefaultStatus))
                    // Unknown coupon codes show the detail text twice, as both detail and
                    // subtitle, in place of the status.
                    builder.setSubtitle(expiresAt.detail)
                    builder.setColor(ResourceIds.StyleIds.WarningColor)
                }
            }

            return builder.build()
        }

        private fun formatStatus(context: Context, status: String?, expiryDate: Date?): String {
            when (status) {
                "Active", "Available" -> {
                    return when (expiryDate) {
                        // An active coupon with no expiry date shows an empty subtitle rather than
                        // a date.
                        null -> ""
                        else -> context.getString(
                            ResourceIds.StringIds.DateTimeFormat,
                            DateFormatter.format(expiryDate, DateFormatter.DateStyle.DATE),
                            DateFormatter.format(expiryDate, DateFormatter.DateStyle.TIME)
                        )
                    }
                }
                "Expired" -> {
                    return context.getString(ResourceIds.StringIds.ExpiredStatus)
                }
                "Redeemed" -> {
                    return context.getString(ResourceIds.StringIds.RedeemedStatus)
                }
                else -> {
                    // Null and unrecognised statuses fall through to the empty string after
                    // logging, so the row still renders.
                    Logger.Default.log("Unknown couponstatus: %s", status)
                }
            }

            return ""
        }

        private fun buildByType(
            context: Context,
            paymentMethod: HistoryItem,
            hideCancellationDetails: Boolean
        ): HistoryAttributeSet? {
            // A missing purchase or a missing label falls back to the same default attributes as
            // an unrecognised label.
            paymentMethod.purchase?.label?.let {
                val builder = AttributeBuilder()

                return when (it) {
                    "Activation" -> builder.buildActivationAttributes(context, paymentMethod)
                    "Purchase" -> builder.buildFullAttributes(context, paymentMethod, false, hideCancellationDetails)
                    "Reload" -> builder.buildReloadAttributes(context, paymentMethod)
                    "VoidReload" -> builder.buildVoidReloadAttributes(context, paymentMethod)
                    "Redemption" -> builder.buildFullAttributes(context, paymentMethod, false, hideCancellationDetails)
                    "CashOut" -> builder.buildHeaderAttributes(context, paymentMethod)
                    "VoidRedemption" -> builder.buildVoidRedemptionAttributes(context, paymentMethod)
                    "BalanceTransferTo" -> builder.buildBalanceTransferToAttributes(context, paymentMethod)
                    "BalanceTransferFrom" -> builder.buildBalanceTransferFromAttributes(context, paymentMethod)
                    else -> builder.buildDefaultAttributes(paymentMethod)
                }
            } ?: return AttributeBuilder().buildDefaultAttributes(paymentMethod)
        }
    }
}
