/*
 * Describes a cart entry as sections of items plus two selection keys: groupName picks a section
 * by its size id, and bindingDelegate picks an item in it by its category id. findSection and
 * findSectionId resolve those keys and fall back to the first entry when nothing matches.
 * applyCustomisation returns a copy with the product's option chosen on matching items and both
 * keys moved to the section and item of the match.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.ProductId

/**
 * When omitted, groupName takes groupId and bindingDelegate takes groupLabel as the starting
 * selection keys.
 */
data class CartItem(
    val selectedOptionId: ProductId,
    val options: List<SectionState>,
    val groupId: String,
    val groupName: String = groupId,
    val groupLabel: String,
    val bindingDelegate: String = groupLabel
) {

    fun findSectionId(): ItemDetails? {
        val section = this.findSection() ?: return null
        val items = section.items
        val firstOrNull1 = items
            .firstOrNull {
                it.category.id == this.bindingDelegate
            }
        // Returns null only when the section is missing or has no items.
        return firstOrNull1 ?: items.firstOrNull()
    }

    /**
     * Returns null only when options is empty.
     */
    fun findSection(): SectionState? = options.firstOrNull { it.size.id == this.groupName } ?: options.firstOrNull()

    // Applies the product's option to every matching item and selects the section and item it was found in.
    fun applyCustomisation(customisedProduct: CustomisedProduct?): CartItem {
        // A null product returns this; with no matching item, the copy keeps the same keys.
        return customisedProduct
            ?.let { product ->
                var selectedGroupName = groupName
                var selectedBinding = bindingDelegate
                val list = options
                val sectionsMapped = list.map { mapSection ->
                    val itemsMapped = mapSection.items.map { mapItem ->
                        if (mapItem.productId == product.id) {
                            // Sections and items are mapped in order, so if several items match,
                            // the keys end at the last one.
                            selectedGroupName = mapSection.size.id
                            selectedBinding = mapItem.category.id
                            mapItem.copy(
                                options = CustomisationSelector.selectOptions(
                                    options = mapItem.options,
                                    selectedOptionId = product.optionId
                                )
                            )
                        } else {
                            mapItem
                        }
                    }
                    mapSection.copy(items = itemsMapped)
                }
                copy(
                    options = sectionsMapped,
                    groupName = selectedGroupName,
                    bindingDelegate = selectedBinding
                )
            } ?: this
    }

    /**
     * Prints all six properties in declaration order.
     */
    override fun toString(): String =
        "zzacj(IPackageStatsObserver\$Stub=$selectedOptionId, onTransact=$options, asInterface=$groupId, " +
            "IPackageStatsObserver=$groupName, onGetStatsCompleted=$groupLabel, " +
            "b006300630063c0063c=$bindingDelegate)"
}
