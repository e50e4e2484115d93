package shared

import com.jaldara.emea.order_kmm.data.vo.PricingDTO
import com.jaldara.emea.order_kmm.data.vo.viewdata.CartStateViewData

/** The basket screen's state: loading, its rows (priced once checkout asked), or an order error. */
sealed class CartState {
    object Loading : CartState()

    data class Content(val cart: CartStateViewData.Cart, val pricing: PricingDTO?) : CartState()

    data class Failed(val error: OrderError) : CartState()
}

/** Why the order can't go ahead. */
sealed class OrderError {
    data class PaymentFailed(val code: String, val reason: String) : OrderError()

    data class PaymentRejected(val paymentMethod: String, val reason: String) : OrderError()

    data class StoreClosed(val storeName: String) : OrderError()

    data class Other(val message: String) : OrderError()
}
