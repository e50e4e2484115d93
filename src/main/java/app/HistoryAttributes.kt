/*
 * Turns one HistoryItem into a HistoryAttributeSet for a particular kind of history row. Each
 * builder method starts a HistoryAttributeSet.Builder from the item, fills in field, value,
 * details, icon and amount, and then builds it. The variants differ in their label string resource
 * and icon, and in whether they call markComplete or enableDefaults. buildFullAttributes can
 * return null, and it takes its channel label from resolveTypeLabel in the companion. The class
 * keeps no state, so the methods can be called in any order.
 */
package app

import android.content.Context

import com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet

class HistoryAttributes {

    /**
     * Uses the purchase name as both field and value; a null purchase or name becomes an empty
     * string rather than an error.
     */
    fun buildDefaultAttributes(item: HistoryItem): HistoryAttributeSet {
        return HistoryAttributeSet.Builder(item)
            .setField(item.purchase?.name ?: "")
            .setValue(item.purchase?.name ?: "")
            .setDetails(item.details)
            .setIcon(R.drawable.ic_history_default)
            .setAmount(item.amount)
            .build()
    }

    /**
     * Unlike the header variant, the amount is forced to 0.0 whatever item.amount holds, and the
     * builder is marked complete.
     */
    fun buildShortAttributes(context: Context, item: HistoryItem): HistoryAttributeSet {
        return HistoryAttributeSet.Builder(item)
            .setField(item.id)
            .setValue(context.getString(R.string.history_short))
            .setDetails(item.details)
            .setIcon(R.drawable.ic_history_header)
            .setAmount(0.0)
            .markComplete()
            .build()
    }

    fun buildHeaderAttributes(context: Context, item: HistoryItem): HistoryAttributeSet {
        return HistoryAttributeSet.Builder(item)
            .setField(item.id)
            .setValue(context.getString(R.string.history_header))
            .setDetails(item.details)
            .setIcon(R.drawable.ic_history_header)
            .setAmount(item.amount)
            .build()
    }

    fun buildDetailAttributes(context: Context, item: HistoryItem): HistoryAttributeSet {
        return HistoryAttributeSet.Builder(item)
            .setField(item.id)
            .setValue(context.getString(R.string.history_detail))
            .setDetails(item.details)
            .setIcon(R.drawable.ic_history_detail)
            .setAmount(item.amount)
            .build()
    }

    /**
     * Matches the detail variant except for its label and the enableDefaults call.
     */
    fun buildReceiptAttributes(context: Context, item: HistoryItem): HistoryAttributeSet {
        return HistoryAttributeSet.Builder(item)
            .setField(item.id)
            .setValue(context.getString(R.string.history_receipt))
            .setDetails(item.details)
            .setIcon(R.drawable.ic_history_detail)
            .setAmount(item.amount)
            .enableDefaults()
            .build()
    }

    /**
     * Differs from the header variant only in its label string and its use of the default icon.
     */
    fun buildLocationAttributes(context: Context, item: HistoryItem): HistoryAttributeSet {
        return HistoryAttributeSet.Builder(item)
            .setField(item.id)
            .setValue(context.getString(R.string.history_location))
            .setDetails(item.details)
            .setIcon(R.drawable.ic_history_default)
            .setAmount(item.amount)
            .build()
    }

    /**
     * The summary and footer variants are identical except for their label string resource.
     */
    fun buildSummaryAttributes(context: Context, item: HistoryItem): HistoryAttributeSet {
        return HistoryAttributeSet.Builder(item)
            .setField(item.id)
            .setValue(context.getString(R.string.history_summary))
            .setDetails(item.details)
            .setIcon(R.drawable.ic_history_default)
            .setAmount(item.amount)
            .enableDefaults()
            .build()
    }

    fun buildFooterAttributes(context: Context, item: HistoryItem): HistoryAttributeSet {
        return HistoryAttributeSet.Builder(item)
            .setField(item.id)
            .setValue(context.getString(R.string.history_footer))
            .setDetails(item.details)
            .setIcon(R.drawable.ic_history_default)
            .setAmount(item.amount)
            .enableDefaults()
            .build()
    }

    /**
     * Callers must pass an item with a non-null purchase, because the !! operator throws a
     * NullPointerException otherwise.
     */
    fun buildFullAttributes(context: Context, item: HistoryItem, hasReceipt: Boolean, hasFiles: Boolean): HistoryAttributeSet? {
        val storeType = item.purchase!!.storeType
        // Entries with an empty store type and e-gift entries get no attribute set
        if (storeType == "" || "eGift" == storeType) {
            return null
        }
        // The title starts as the generic purchase label, and either of the two online store type
        // strings replaces it with the online purchase label.
        var title = context.getString(R.string.history_purchase)

        if ("Starbucks.com" == storeType || "StarbucksStore.com" == storeType) {
            title = context.getString(R.string.history_online_purchase)
        }
        // For example, with hasFiles true and channel MOP, the value formats
        // history_purchase_with_channel with the title and the channel_mop label. If hasFiles is
        // false or the channel is UNKNOWN, the value is the title alone.
        val value = if (hasFiles && item.channel != PaymentChannel.UNKNOWN) context.getString(R.string.history_purchase_with_channel, title, resolveTypeLabel(item
            .channel, context)) else title
        // Icons are chosen in order of precedence: receipt, then MOP, then store. The weight is
        // the first item's pointValue, or null when items is empty. The predicate captures
        // storeType and is true only for "Physical".
        return HistoryAttributeSet.Builder(item)
            .setField(title)
            .setValue(value)
            .setDetails(item.details)
            .setIcon(
                if (hasReceipt) {
                    R.drawable.ic_history_receipt
                } else if (item.channel == PaymentChannel.MOP) {
                    R.drawable.ic_history_mop
                } else {
                    R.drawable.ic_history_store
                }
            )
            .setAmount(item.amount)
            .setChannel(item.channel)
            .setWeight(item.items.firstOrNull()?.pointValue)
            .setDetails(item.details)
            .setPredicate { "Physical" == storeType }
            .build()
    }

    companion object {

        /**
         * MOP gets its own label and the four POS channels share one label. A null channel or any
         * other channel returns an empty string.
         */
        fun resolveTypeLabel(paymentMethod: PaymentChannel?, context: Context): String {
            return when (paymentMethod) {
                PaymentChannel.MOP -> context.getString(R.string.channel_mop)
                PaymentChannel.POS_MSR_SWIPE -> context.getString(R.string.channel_pos)
                PaymentChannel.POS_MANUAL_TYPED_SEARCH -> context.getString(R.string.channel_pos)
                PaymentChannel.POS_BARCODE_SCAN -> context.getString(R.string.channel_pos)
                PaymentChannel.POS_NON_INTEGRATED -> context.getString(R.string.channel_pos)
                else -> ""
            }
        }
    }
}
