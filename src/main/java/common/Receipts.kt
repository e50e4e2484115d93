/*
 * Gathers helpers for receipt screens. It picks a title by purchase channel and builds a text
 * block of labelled payment details from a parameter holder. It also keeps a Parcelable fragment
 * argument in the fragment's arguments bundle, and adds two View extensions that show or hide a
 * view.
 */
package common

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jaldara.uk.R
import o.PurchaseChannel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The receipt's heading by where it was made. */
object HistoryTitle {
    /**
     * Only MOP gets the order title; null or any other channel gets the card title.
     */
    fun getTitle(channel: PurchaseChannel?, context: Context): String =
        context.getString(if (channel == PurchaseChannel.MOP) R.string.receipt_channel_order else R.string.receipt_channel_card)
}

/** How a receipt's payment went. */
object PaymentReceipt {
    class Params(
        val store: String?,
        val tender: String?,
        val timestamp: Long?,
        val amount: Double?,
        val paymentMethod: String? = null,
        val cardNumber: String? = null,
        val orderRetrieval: String? = null,
    )
}

/** The payment details block of a receipt: a label and value per known field. */
object PaymentReceiptViewFactory {
    fun create(context: Context, params: PaymentReceipt.Params, columns: Int): View {
        val block = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Only these four fields are listed, in this order. A null or empty value adds no line, so
        // a holder with none of them gives an empty block.
        listOf(
            R.string.receipt_store to params.store,
            R.string.receipt_payment_type to params.paymentMethod,
            R.string.receipt_payment_status to params.tender,
            R.string.receipt_reference to params.cardNumber,
        ).filter { !it.second.isNullOrEmpty() }.forEach { (label, value) ->
            block.addView(TextView(context).apply { text = "${context.getString(label)}: $value" })
        }
        return block
    }
}

/** A fragment argument kept in its arguments bundle. */
class FragmentArgument<T : Parcelable> : ReadWriteProperty<Fragment, T?> {
    /**
     * The bundle key is the property's name, so the getter and setter meet on the same key. It
     * returns null when the fragment has no arguments or no entry.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? =
        @Suppress("DEPRECATION") thisRef.arguments?.getParcelable(property.name)

    /**
     * When the fragment has no arguments yet, a new bundle is attached first.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).putParcelable(property.name, value)
    }
}

/**
 * GONE also frees the view's layout space; enable brings it back with VISIBLE.
 */
fun View.disable() {
    visibility = View.GONE
}

fun View.enable() {
    visibility = View.VISIBLE
}
