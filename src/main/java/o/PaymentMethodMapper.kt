/*
 * Maps each payment method value object, in order, to a display model with a formatted expiry, a
 * fallback title and an expired flag.
 */
package o

import android.content.Context
import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.PaymentMethod
import com.jaldara.uk.R
import java.time.YearMonth

class PaymentMethodMapper(private val context: Context) {
    fun toModels(paymentMethods: List<PaymentMethod>): List<PaymentMethodModel> {
        val models = mutableListOf<PaymentMethodModel>()
        paymentMethods.forEach {
            val type = it.paymentType
            val number = it.accountNumberLastFour
            // The month is zero-padded to two digits: month 3 and year 27 give 03/27.
            val expirationTime = String.format("%02d/%d", it.expirationMonth, it.expirationYear)
            // An empty nickname falls back to the type and last four digits, joined by a space.
            val title = it.nickname.ifEmpty { "$type $number" }
            val description = context.getString(R.string.payment_method_description, title)
            // An out-of-range month or year makes YearMonth.of throw, and that case counts as not
            // expired; a card expiring in the current month is not yet expired.
            val expired = runCatching { YearMonth.of(it.expirationYear, it.expirationMonth).isBefore(YearMonth.now()) }.getOrDefault(false)
            models.add(PaymentMethodModel(description, type, expirationTime, title, number, it.paymentMethodId, false, expired))
        }
        return models
    }
}
