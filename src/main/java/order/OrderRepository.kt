package order

import com.jaldara.emea.order_kmm.data.vo.CartPricingDTO
import com.jaldara.emea.order_kmm.data.vo.CartStatusDTO
import com.jaldara.emea.order_kmm.data.vo.CrossSellDTO

/** The status of a basket's products and the products suggested with them. */
interface OrderRepository {
    suspend fun fetchProductsStatus(cartId: String, deliveryInfo: CartStatusDTO): CartStatusDTO

    suspend fun fetchCrossSells(cartId: String, deliveryInfo: CartPricingDTO): CrossSellDTO
}
