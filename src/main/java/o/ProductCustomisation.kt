/*
 * Models one product customisation condition and converts it into view data or an order entry. A
 * CHOICE condition becomes a dropdown and a COUNTING condition becomes a quantity picker, with
 * selectedIndex read as the chosen option value or the chosen count. Option text serves as the
 * lookup id, and both lookups search options before selectedOption.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.TranslationDTO
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

data class ProductCustomisation constructor(
    val conditionKind: ConditionKind,
    @JvmField val translation: TranslationDTO,
    @JvmField val minQuantity: Int,
    @JvmField val maxQuantity: Int,
    @JvmField val defaultQuantity: Int,
    val options: List<ProductOption>,
    val selectedIndex: Int,
    val selectedOption: ProductOption?,
    @JvmField val productId: String,
    @JvmField val description: String
) {
    fun findOptionText(id: String, description: String): String? {
        options.forEach { option ->
            if (option.text == id) {
                // A CHOICE match returns the option's own translation. Any other kind prefixes the
                // passed description to the customisation's translation, so "2" and "Sugar" give
                // "2 Sugar".
                return if (conditionKind == ConditionKind.CHOICE) {
                    option.translation.value
                } else {
                    "$description ${translation.value}"
                }
            }
        }

        // Reached only when no listed option matches, and returns the selected option's
        // translation whatever the kind.
        if (selectedOption?.text == id) {
            return selectedOption.translation.value
        }

        return null
    }

    // Falls back to the selected option when no listed option matches the id.
    fun createSelection(
        id: String,
        sequenceId: Int
    ): CustomisationEntry? = (options.firstOrNull { it.text == id }
        ?: selectedOption?.takeIf { it.text == id })?.let { option ->
        CustomisationEntry(
            translation = option.translation,
            customisationConditionKind = conditionKind,
            customisationConditionId = sequenceId,
            customisationConditionValueId = id,
            hasReturnableCup = options.any { it.hasFlag(OptionFlag.ReturnableCup) }
        )
    }

    /**
     * The `when` is an expression, so it must cover every ConditionKind, and a new kind needs a
     * branch here.
     */
    fun toProductOption(): CustomisationViewData.ProductOption =
        when (conditionKind) {
            ConditionKind.CHOICE -> toDropdown()
            ConditionKind.COUNTING -> toQuantityPicker()
        }

    /**
     * The id is the first option's text, or empty when there are none. selectedIndex fills both
     * selected and original quantity, so the picker starts unchanged.
     */
    private fun toQuantityPicker(): CustomisationViewData.ProductOption.QuantityPicker =
        CustomisationViewData.ProductOption.QuantityPicker(
            id = options.firstOrNull()?.text.orEmpty(),
            translation = translation,
            selectedQuantity = selectedIndex,
            originalQuantity = selectedIndex,
            min = minQuantity,
            max = maxQuantity,
            default = defaultQuantity,
            freeOption = this.selectedOption?.toNoOption()
        )

    private fun toDropdown(): CustomisationViewData.ProductOption.Dropdown {
        val optionViewDataList: List<CustomisationViewData.ProductOption.Dropdown.Option> =
            options.map {
                it.toDropdownOption()
            }

        // Option values are parsed as integers, so non-numeric values never match. With no match,
        // both selected and original are null.
        val selectedOption = optionViewDataList.find {
            it.value.toIntOrNull() == selectedIndex
        }

        return CustomisationViewData.ProductOption.Dropdown(
            id = options.firstOrNull()?.text.orEmpty(),
            translation = translation,
            selectedOption = selectedOption,
            originalOption = selectedOption,
            options = optionViewDataList,
            dropdownKind = CustomisationViewData.ProductOption.Dropdown.DropdownKind.MODIFIER
        )
    }
}
