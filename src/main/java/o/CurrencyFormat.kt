package o

import android.content.Context
import com.jaldara.uk.R
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** Money amounts as the card screens show them, in the market's currency (R.string.currencyCode). */
object CurrencyFormat {
    fun format(context: Context, amount: Double): String {
        val format = NumberFormat.getCurrencyInstance(Locale.UK)
        runCatching { format.currency = Currency.getInstance(context.getString(R.string.currencyCode)) }
        return format.format(amount)
    }
}
