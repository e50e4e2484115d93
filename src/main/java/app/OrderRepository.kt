/*
 * Declares the order data calls, all suspending: the product list for a market, wrapped in
 * ApiResponse and taking an optional ifModifiedSince value, favourite products, a product's
 * nutrition given a cart status, and the pricing of a cart at a store.
 */
package app

import com.jaldara.emea.order_kmm.data.vo.CartPricingDTO
import com.jaldara.emea.order_kmm.data.vo.CartStatusDTO
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductsContainerDTO
import com.jaldara.emea.order_kmm.data.vo.PricingDTO
import com.jaldara.emea.order_kmm.data.vo.ProductDTO
import com.jaldara.emea.order_kmm.data.vo.ProductsNutritionItemsPaginatedDTO
import o.ApiResponse

/** Products, favourite products, nutrition and the pricing of an order. */
interface OrderRepository {
    suspend fun fetchProducts(marketName: String, ifModifiedSince: String?): ApiResponse<List<ProductDTO>>

    suspend fun fetchFavouriteProducts(): FavouriteProductsContainerDTO

    suspend fun getProductsNutrition(productId: String, body: CartStatusDTO): ProductsNutritionItemsPaginatedDTO

    suspend fun priceOrder(storeId: String, body: CartPricingDTO, acceptLanguage: String): PricingDTO
}
