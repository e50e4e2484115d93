/*
 * A vertical pair of texts, title above amount, built in code and filled from a Model whose amount
 * text is formatted once in Model.create.
 */
package com.jaldara.emea.features.profile.history.receipt

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.jaldara.uk.R
import java.util.Locale

/** The receipt's headline: what it was and its total (or stars). */
class ReceiptHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    class Model(val title: String?, val amountText: String) {
        companion object {
            /**
             * Example: amount 4.5, points 12.7 and short false give the receipt_total string, then
             * ": £4.50 · ", then receipt_stars with 12. With short true, or points null or 0.0,
             * the text stops after "£4.50". Locale.UK keeps the decimal point as a dot.
             */
            fun create(amount: Double, title: String?, points: Double?, short: Boolean, context: Context): Model {
                val total = String.format(Locale.UK, "£%.2f", amount)
                val text = if (points != null && points != 0.0 && !short) "$total · ${context.getString(R.string.receipt_stars, points.toInt().toString())}" else total
                return Model(title, "${context.getString(R.string.receipt_total)}: $text")
            }
        }
    }

    private val titleView = TextView(context)
    private val amountView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(amountView)
    }

    fun bind(model: Model) {
        titleView.text = model.title.orEmpty()
        amountView.text = model.amountText
    }
}
