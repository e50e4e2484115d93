package common

import androidx.lifecycle.LiveData
import com.jaldara.emea.order_kmm.data.vo.PricingDTO

/** What the payment sheet needs from the order it pays for: the amount and the server's pricing. */
interface OrderPaymentViewModel {
    /** The amount to pay: the priced order's total (0 before the basket is priced). */
    fun getAmount(): Double

    /** The basket's pricing as the server answered it; null until priced (or after a change). */
    fun pricingResponse(): LiveData<PricingDTO?>

    /** The member closed a payment step without paying. */
    fun onPaymentCancelled()
}
