/*
 * Transforms the rows of a product customisation screen. It selects size and bean dropdowns by
 * code, resets options to their defaults, copies top-level option states into a category, and
 * applies saved customised options. It also turns the rows into a CustomisedProduct. Each function
 * is stateless and builds new lists and copies rather than changing the rows it receives. Header
 * and Divider rows pass through unchanged, ProductOption rows are handled directly, and
 * ProductOptionCategory rows are walked down through subCategories to their options.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.CustomisedProductOption
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

object CustomisationSelector {

    @JvmStatic
    fun selectDropdownOptions(
        dataList: List<CustomisationViewData>,
        sizeCode: String,
        beanCode: String,
    ): List<CustomisationViewData> = dataList.map { data ->
        when {
            // Only SIZE and BEAN dropdowns change. Each takes the first option whose code equals
            // the given code, so with options S, M, L and sizeCode "M", M is selected. If no
            // option matches, error throws IllegalStateException instead of leaving the dropdown
            // unselected.
            data is CustomisationViewData.ProductOption.Dropdown &&
                    data.type == CustomisationViewData.ProductOption.Dropdown.Type.SIZE ->
                data.copy(
                    selectedOption = data.options.firstOrNull {
                        it.code == sizeCode
                    } ?: error("selectedOption null, couldn't find size with this sizeCode")
                )
            // Uses beanCode with the same first-match-or-throw rule as the size branch.
            data is CustomisationViewData.ProductOption.Dropdown &&
                    data.type == CustomisationViewData.ProductOption.Dropdown.Type.BEAN ->
                data.copy(
                    selectedOption = data.options.firstOrNull {
                        it.code == beanCode
                    } ?: error("selectedOption null, couldn't find size with this sizeCode")
                )
            else -> data
        }
    }

    /**
     * Concatenates four lists in a fixed order: top-level options, nested overrides, plastic tax,
     * then container deposit. Quantity is always "1". Duplicates are kept, so an available
     * top-level option whose id is in OptionCodes.PlasticTax appears twice.
     */
    @JvmStatic
    fun buildProduct(
        dataList: List<CustomisationViewData>,
        rvo: ItemDetails,
    ): CustomisedProduct {
        // Size and bean dropdowns are left out of the top-level options
        val options = dataList.filterIsInstance<CustomisationViewData.ProductOption>()
            .filterNot { it is CustomisationViewData.ProductOption.Dropdown
                    && (it.type == CustomisationViewData.ProductOption.Dropdown.Type.BEAN
                        || it.type == CustomisationViewData.ProductOption.Dropdown.Type.SIZE) }
            .filter { it.isAvailable }.map { it.toSelection() }

        // Flattens category, then subcategory, then option, and keeps every available nested
        // option.
        val overrides = dataList.filterIsInstance<CustomisationViewData.ProductOptionCategory>()
            .flatMap { category -> category.subCategories }
            .flatMap { subcategory -> subcategory.options }
            .filter { it.isAvailable }
            .map { it.toSelection() }

        // Selects by id alone. Neither the isAvailable filter nor the size and bean exclusion
        // applies here.
        val plasticTax = dataList.filterIsInstance<CustomisationViewData.ProductOption>()
            .filter { it.id in OptionCodes.PlasticTax }
            .map { it.toSelection() }

        // Ignores isAvailable, so an available deposit dropdown is also already in overrides.
        val containerDeposit = dataList.filterIsInstance<CustomisationViewData.ProductOptionCategory>()
            .flatMap { category -> category.subCategories }
            .flatMap { subCategory -> subCategory.options }
            .filter { it is CustomisationViewData.ProductOption.Dropdown && it.isInGroup(OptionGroup.ContainerDeposit) }
            .map { it.toSelection() }

        return CustomisedProduct(
            id = rvo.productId,
            quantity = "1",
            options = options + overrides + plasticTax + containerDeposit
        )
    }

    /**
     * The when has no else branch, so adding a new CustomisationViewData subtype requires a branch
     * here before this compiles.
     */
    @JvmStatic
    fun mapCategories(dataList: List<CustomisationViewData>): List<CustomisationViewData> =
        dataList.map { data ->
            when (data) {
                is CustomisationViewData.Header -> data
                is CustomisationViewData.Divider -> data
                is CustomisationViewData.ProductOption -> data.toPlainOption()
                is CustomisationViewData.ProductOptionCategory ->
                    data.copy(subCategories = data.subCategories.map { sub ->
                        sub.copy(options = sub.options.map { opt ->
                            opt.toPlainOption()
                        })
                    })
            }
        }

    /**
     * Dropdowns take clearedOptions() as their selection, and quantity pickers go back to
     * defaultValue.
     */
    private fun CustomisationViewData.ProductOption.toPlainOption() =
        when (this) {
            is CustomisationViewData.ProductOption.Dropdown ->
                this.copy(selectedOption = this.clearedOptions())
            is CustomisationViewData.ProductOption.QuantityPicker ->
                this.copy(value = this.defaultValue)
        }

    /**
     * Replaces each nested option with the first top-level ProductOption in dataList that has the
     * same key, and keeps the option as it is when none matches. Options nested inside other
     * categories in dataList are not searched.
     */
    @JvmStatic
    fun syncCategoryOptions(
        dataList: List<CustomisationViewData>,
        category: CustomisationViewData.ProductOptionCategory
    ): CustomisationViewData.ProductOptionCategory {
        val selected = dataList.filterIsInstance<CustomisationViewData.ProductOption>()
        val updatedSubCategories = category.subCategories.map { subCategory ->
            val updated = subCategory.options.map { opt ->
                selected.firstOrNull { it.key == opt.key } ?: opt
            }
            subCategory.copy(options = updated)
        }
        return category.copy(subCategories = updatedSubCategories)
    }

    @JvmStatic
    fun applyCustomisedOptions(
        dataList: List<CustomisationViewData>,
        customisedOptions: List<CustomisedProductOption>
    ): List<CustomisationViewData> {
        // Returns the same list instance, skipping the copy walk.
        if (customisedOptions.isEmpty()) return dataList
        // Top-level and nested options get the same update, and other rows fall to else unchanged.
        return dataList.map { data ->
            when (data) {
                is CustomisationViewData.ProductOption -> data.withCustomisedOptions(customisedOptions)
                is CustomisationViewData.ProductOptionCategory -> data.copy(
                    subCategories = data.subCategories.map { subCategory ->
                        subCategory.copy(options = subCategory.options.map {
                            it.withCustomisedOptions(customisedOptions) }
                        )
                    }
                )
                else -> data
            }
        }
    }

}
