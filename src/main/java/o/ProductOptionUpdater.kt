/*
 * Applies one changed product option to the cart item held by the view model. First it launches a
 * progress action: a dropdown for dropdown or quantity-picker options, and otherwise a summary of
 * the selected item, if there is one. Then it swaps the option into the selected variant of the
 * selected category inside itemFlow. After that update ends, it saves each changed variant,
 * resetting the state and nutrition events on success or hiding the sheet on failure.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData
import kotlinx.coroutines.flow.update

public class ProductOptionUpdater(
    private val productOptionCategory: CustomisationViewData,
    private val viewModel: CustomisationViewModel
) {
    public suspend fun run() {
        when (productOptionCategory) {
            is CustomisationViewData.ProductOption.Dropdown -> {
                // A null translation gives an empty id, so the dropdown is still launched.
                viewModel.launchWithProgress(ShowDropdown(id = productOptionCategory.translation()?.id.orEmpty()))
            }
            is CustomisationViewData.ProductOption.QuantityPicker -> {
                viewModel.launchWithProgress(ShowDropdown(id = productOptionCategory.translation().id))
            }
            else -> {
                val cartItem: CartItem? = viewModel.itemFlow.value
                val selectedItem = cartItem?.selectedItem()
                // With no cart item or no selected item, nothing is launched here, but the option
                // update below still runs.
                if (selectedItem != null) {
                    val summary = selectedItem.run {
                        Summary(
                            itemId = itemId().id,
                            name = name(),
                            price = price().id
                        )
                    }
                    viewModel.launchWithProgress(ShowItem(summary))
                }
            }
        }
        // Puts the changed option into the selected variant and saves that variant
        val saves = mutableListOf<suspend () -> Unit>()
        viewModel.itemFlow.update { cartItem ->
            saves.clear()
            // A null cart item stays null and queues no save.
            cartItem?.copy(
                groups = cartItem.groups().map { group ->
                    if (group.category().id == cartItem.selectedCategoryId()) {
                        group.copy(
                            variants = group.variants().map { variant ->
                                if (variant.price().id == cartItem.selectedPriceId()) {
                                    val updatedVariant = variant.copy(
                                        customisations = variant.customisations().map { customisation ->
                                            if (customisation.id == productOptionCategory.id) {
                                                productOptionCategory
                                            } else {
                                                customisation
                                            }
                                        }
                                    )
                                    saves.add {
                                        if (viewModel.updateItem(updatedVariant)) {
                                            viewModel.stateFlow.value = ClearedEvent
                                            viewModel.nutritionState.value = ReadyEvent
                                        } else {
                                            viewModel.hideSheet()
                                        }
                                    }
                                    updatedVariant
                                } else {
                                    variant
                                }
                            }
                        )
                    } else {
                        group
                    }
                }
            )
        }
        // Saves run only after update returns, outside its retry loop, so each suspending save
        // runs once for each matched variant.
        saves.forEach { it() }
    }
}
