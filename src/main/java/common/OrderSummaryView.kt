/*
 * Builds the payment sheet's price summary as label/value string pairs and draws them as stacked
 * horizontal rows, with the label filling the width and the value aligned to the end.
 * SummaryData.create chooses the rows and formats the amounts, and setSummary replaces whatever
 * was shown, so it can be called again after each new pricing.
 */
package common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import o.CurrencyFormat

/** The price summary of the payment sheet: one row per amount (label and value), the total last. */
class OrderSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The rows to show; zero amounts other than the subtotal and total are left out. */
    data class SummaryData(val rows: List<Pair<String, String>>) {
        companion object {
            fun create(
                subtotal: Double,
                deliveryFee: Double,
                discount: Double,
                tip: Double,
                total: Double,
                totalLabel: String,
                context: Context,
            ): SummaryData {
                fun money(amount: Double) = CurrencyFormat.format(context, amount)
                // Only amounts above zero are kept for delivery, discount and tip. For example,
                // subtotal 5, delivery 0, discount 1, tip 0 and total 4 gives three rows:
                // Subtotal, Discount shown as "-" plus the formatted 1, and the total label.
                return SummaryData(
                    listOfNotNull(
                        "Subtotal" to money(subtotal),
                        deliveryFee.takeIf { it > 0 }?.let { "Delivery" to money(it) },
                        discount.takeIf { it > 0 }?.let { "Discount" to "-" + money(it) },
                        tip.takeIf { it > 0 }?.let { "Tip" to money(it) },
                        totalLabel to money(total),
                    )
                )
            }
        }
    }

    init {
        orientation = VERTICAL
    }

    fun setSummary(summary: SummaryData) {
        removeAllViews()
        summary.rows.forEach { (label, value) ->
            addView(LinearLayout(context).apply {
                orientation = HORIZONTAL
                // A width of 0 with weight 1 makes the label take all spare width, which pushes
                // the value to the row's end.
                addView(TextView(context).apply { text = label }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                addView(TextView(context).apply { text = value; gravity = Gravity.END })
            })
        }
    }
}
