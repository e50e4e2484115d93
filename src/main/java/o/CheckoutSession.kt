package o

import com.jaldara.emea.order_kmm.data.vo.PricingDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The order being checked out: the basket as last priced at the confirmed store (its order token
 * and totals come from the server's answer), shared by the basket screen and the payment sheet.
 */
class CheckoutSession {

    /** A priced basket: the store it was priced at and the server's pricing. */
    data class PricedOrder(val storeId: String, val storeName: String, val pricing: PricingDTO) {
        val orderToken: String? get() = pricing.orderToken

        /** The amount to pay: the server's total, never a sum made here. */
        val total: Double get() = pricing.summary?.totalAmount ?: 0.0
    }

    private val priced = MutableStateFlow<PricedOrder?>(null)

    fun observe(): StateFlow<PricedOrder?> = priced

    fun current(): PricedOrder? = priced.value

    fun priced(order: PricedOrder) {
        priced.value = order
    }

    /** The basket changed or was submitted: its pricing no longer holds. */
    fun clear() {
        priced.value = null
    }
}
