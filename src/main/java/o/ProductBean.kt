/*
 * Holds a product's size, translated texts, groups, nutrition and tags, with helpers that match
 * applied customisations to the product's own customisations by SKU. Both toCustomisationEntries
 * and findOption flatten every group's customisations in group order. Both treat a customisation
 * as matching a SKU when any option value, or the selected option's value, equals it.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.AppliedCustomisationEntity
import com.jaldara.emea.order_kmm.data.vo.NutritionalData
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.ProductSize
import com.jaldara.emea.order_kmm.data.vo.TranslationDTO
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

data class ProductBean(
    val id: ProductId,
    val name: String,
    val size: ProductSize,
    val translatedName: TranslationDTO,
    val translatedDescription: TranslationDTO,
    val groupId: String,
    val groups: List<ProductGroup2>,
    val nutrition: NutritionalData?,
    val translatedSummary: TranslationDTO,
    @JvmField val tags: List<String>,
    val translatedNote: TranslationDTO,
    val required: Boolean
) {
    fun toDropdownOption(): CustomisationViewData.ProductOption.Dropdown.Option =
        CustomisationViewData.ProductOption.Dropdown.Option(
            this.size.code,
            this.size.translatedCode
        )

    /**
     * Walks each customisation and takes the first applied entity that matches its SKU and differs
     * from its current state, so each customisation yields at most one selection.
     */
    fun toCustomisationEntries(appliedCustomisationEntities: List<AppliedCustomisationEntity>): List<CustomisationSelection> {
        val list = mutableListOf<CustomisationSelection>()
        val allGroupCustomisations = this.groups.flatMap { it.customisations }
        for (item in allGroupCustomisations) {
            for (appliedEntity in appliedCustomisationEntities) {
                val hasOption = item.options.any { it.value == appliedEntity.sku } ||
                    item.selectedOption?.value == appliedEntity.sku
                // The applied entity is taken only when its state differs from the item's current state.
                val stateDiffers = when (item.conditionKind) {
                    // CHOICE parses the SKU as an integer (null when not numeric) and compares it
                    // with stateIndex, while COUNTING compares the applied quantity instead.
                    ConditionKind.CHOICE -> item.stateIndex != appliedEntity.sku.toIntOrNull()
                    ConditionKind.COUNTING -> item.stateIndex != appliedEntity.quantity
                }
                if (hasOption && stateDiffers) {
                    val selection = item.createSelection(appliedEntity.sku, appliedEntity.quantity)
                    // A null selection adds nothing, but the break still runs, so no later entity
                    // is tried for this customisation.
                    if (selection != null) {
                        list.add(selection)
                    }
                    break
                }
            }
        }
        return list
    }

    /**
     * Returns the first matching customisation across all groups, or null when none matches.
     */
    fun findOption(skuCode: String): ProductCustomisation? {
        return this.groups.flatMap { it.customisations }.find { customisation ->
            customisation.options.any { it.value == skuCode } || customisation.selectedOption?.value == skuCode
        }
    }
}
