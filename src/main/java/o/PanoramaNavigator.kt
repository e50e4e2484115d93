/*
 * Applies one cart change request and reports the outcome as a ModifyProductResult. Without a
 * store, nothing changes. Duplicate and remove requests go straight to the cart repository. The
 * three add requests resolve a customised product, write it with the request's quantity and flag,
 * then look up its translation.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.TranslationDTO
import com.jaldara.emea.order_kmm.usecases.ModifyProductInCartUseCaseParams

class PanoramaNavigator(
    private val locationBias: CartRepository,
    private val availability: AvailabilityRepository,
    private val configStore: ConfigStore
) : MapsInitializer.Renderer<ModifyProductInCartUseCaseParams, ModifyProductResult> {

    override fun asInterface() {
        super.asInterface()
    }

    override suspend fun onGetStatsCompleted(
        params: ModifyProductInCartUseCaseParams
    ): ModifyProductResult {
        // Only the store's nullness matters; when it is null the params come back unchanged in
        // NoChange.
        configStore.loadStoreHolder().store
            ?: return ModifyProductResult.NoChange(params)

        val product = when (params) {
            is ModifyProductInCartUseCaseParams.AddByFavouriteProductId -> {
                // A missing favourite or missing customisations fails with the requested id before
                // anything is written.
                val customisedProduct = availability.loadFavourite(params.productId())
                    ?.customisations()
                    ?.toCustomisedProduct()
                    ?: return ModifyProductResult.Failed(params.productId())
                customisedProduct
            }

            is ModifyProductInCartUseCaseParams.AddByReceiptProduct -> {
                params.receiptProduct().customisedProduct()
            }

            is ModifyProductInCartUseCaseParams.AddByBaseCustomisedProduct -> {
                params.baseProduct()
            }

            is ModifyProductInCartUseCaseParams.DuplicateByCartId -> {
                // Duplication returns early with the default translation.
                val product = locationBias.fetchCartProduct(params.cartId())
                return ModifyProductResult.Updated(
                    translationDTO = TranslationDTO.defaultValue(),
                    cartIndex = product
                )
            }

            is ModifyProductInCartUseCaseParams.RemoveByCartId -> {
                // Removal also returns early, always with the default translation.
                locationBias.removeProduct(params.cartId())
                return ModifyProductResult.Removed(TranslationDTO.defaultValue())
            }
        }

        // Loaded before the cart write, so a product without customisation data fails and leaves
        // the cart untouched.
        val backup = availability.loadCustomisations(product.productId())
            ?: return ModifyProductResult.Failed(product.productId())
        // Quantity and flag come from the request, not from the resolved product.
        val cart = product.copyWith(params.quantity(), params.flag())
        val index = locationBias.updateProduct(cart)

        // Falls back to the default translation when the product has none of its own
        val translationDTO = backup.productLookup().invoke(ProductId(product.productId()))?.translation()
            ?: backup.defaultTranslation()

        return ModifyProductResult.Updated(
            translationDTO = translationDTO,
            cartIndex = index
        )
    }
}
