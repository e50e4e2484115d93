/*
 * Turns a cart action into a flow of product detail responses, choosing for each action type which
 * repository stream to observe and which customised product to pair with each emission. Open and
 * Remove observe the product itself, while the other actions observe product details.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class ProductFlowMapper(
    private val repository: OrderRepository,
    private val bias: ProductBias,
) : ProductTransformer {

    /**
     * Casts the untyped input to CartAction, so any other input, including null, throws
     * ClassCastException.
     */
    override fun transform(input: Any?): Any = load(input as CartAction)

    fun load(action: CartAction): Flow<ProductDetailsResponse> =
        when (action) {
            is CartAction.Open -> repository.observeProduct(action.productId).map {
                // Only a present product gets customised with onboarding data and order preferences
                val maxedProduct = it?.let {
                    // Onboarding and preferences are loaded again for every product emission.
                    val dto = repository.loadOnboarding()
                    val orderPreferencesDTO = repository.loadPreferences()
                    it.customise(dto, orderPreferencesDTO)
                }
                ProductDetailsResponse(it, maxedProduct)
            }
            is CartAction.Detail -> {
                // filterNotNull skips absent customised products, and transformLatest cancels the
                // previous details stream whenever a new one arrives, so details always pair with
                // the latest base.
                repository.observeCustomised(action.productId).filterNotNull().transformLatest {
                    val p = it.customised.base
                    emitAll(repository.observeDetails(it.productId).map {
                        ProductDetailsResponse(it, p)
                    }
                    )
                }
            }

            is CartAction.Select -> flow {
                // Inside the flow builder, the bias lookup runs only when the flow is collected,
                // and again on each collection.
                val p = bias.resolve(action.index)
                val customisedProduct = p.customisedProduct()
                emitAll(repository.observeDetails(p.productId).map {
                    ProductDetailsResponse(it, customisedProduct)
                })
            }

            is CartAction.Customise -> {
                repository.observeDetails(action.product.productId).map {
                    ProductDetailsResponse(it, action.product)
                }
            }

            is CartAction.Load -> {
                repository.observeDetails(action.productId).map {
                    ProductDetailsResponse(it, null)
                }
            }

            is CartAction.Remove -> {
                repository.observeProduct(action.productId).map {
                    ProductDetailsResponse(it, null)
                }
            }


        }


}
