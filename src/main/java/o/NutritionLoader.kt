package o

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct

class NutritionLoader(
    private val orderRepository: OrderRepository,
    private val storeRepository: StoreRepository
) : SuspendUseCase<List<CustomisedProduct>, NutritionResult2> {

    override suspend fun execute(products: List<CustomisedProduct>): NutritionResult2 {
        // This runs before the store check, so product details are fetched even when the result
        // turns out Empty.
        val cartDTO = CartStatusBuilder.build(products) { productId ->
            orderRepository.fetchDetails(productId)
        }
        // Without a selected store or its id there is nothing to look up.
        return storeRepository.getSelectedStore().store?.storeId?.let { storeId ->
            NutritionResult2.Nutritions(
                orderRepository.fetchNutrition(
                    storeId, cartDTO
                )
            )
        } ?: NutritionResult2.Empty
    }
}
