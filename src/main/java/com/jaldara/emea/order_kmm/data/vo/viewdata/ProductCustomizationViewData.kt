/*
 * Extension functions that move a product's customisation list between its editable view state and
 * a CustomisedProduct. They set dropdown and picker selections, pour saved or edited options back
 * in, and collect the modified ones out. Each returns new copies built through map and copy, and
 * categories are walked through their subcategories to reach nested options.
 */
package com.jaldara.emea.order_kmm.data.vo.viewdata

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.CustomisedProductOption
import util.NullSafeUnboxer

/**
 * The SIZE dropdown gets the option whose id equals sizeCode and the BEAN dropdown the one whose
 * id equals beanCode, while every other entry passes through. If either code has no matching
 * option, error throws IllegalStateException, so callers must pass codes present in those
 * dropdowns.
 */
fun List<CustomisationViewData>.selectDropdownOptions(sizeCode: String, beanCode: String): List<CustomisationViewData> {
    return map {
        if (it is CustomisationViewData.ProductOption.Dropdown &&
            it.type == CustomisationViewData.ProductOption.Dropdown.DropdownType.SIZE
        ) {
            it.copy(selectedOption = it.options.find { sizeItem -> sizeItem.id == sizeCode }
                ?: error("selectedOption null, couldn't find size with this sizeCode"))
        } else if (it is CustomisationViewData.ProductOption.Dropdown &&
            it.type == CustomisationViewData.ProductOption.Dropdown.DropdownType.BEAN
        ) {
            it.copy(selectedOption = it.options.find { beanItem -> beanItem.id == beanCode }
                ?: error("selectedOption null, couldn't find size with this sizeCode"))
        } else {
            it
        }
    }
}

/**
 * Only options with isModified set are kept, so untouched defaults never reach the result;
 * top-level options come first, followed by those nested in categories.
 */
fun List<CustomisationViewData>.toCustomisedProduct(bean: ProductBeanViewData): CustomisedProduct {
    val code = bean.id
    val customisedProductOptions: List<CustomisedProductOption> = buildList {
        // A non-Dropdown option makes the safe cast yield null, which goes to
        // NullSafeUnboxer.orFalse; dropdowns of other types pass this filter.
        this@toCustomisedProduct
            .filterIsInstance<CustomisationViewData.ProductOption>()
            // Bean and size dropdowns are left out of the option list
            .filter { !NullSafeUnboxer.orFalse((it as? CustomisationViewData.ProductOption.Dropdown)?.let { dropdown ->
                dropdown.type ==
                        CustomisationViewData.ProductOption.Dropdown.DropdownType.BEAN
                        || dropdown.type == CustomisationViewData.ProductOption.Dropdown.DropdownType.SIZE
            }) }
            .filter { option -> option.isModified }
            .forEach {
                add(it.toCustomisedProductOption())
            }
    }

    // Category options sit two levels down, so subCategories and then options are flattened before
    // filtering.
    val categoryOptions: List<CustomisedProductOption> = buildList {
        this@toCustomisedProduct
            .filterIsInstance<CustomisationViewData.ProductOptionCategory>()
            .flatMap { it.subCategories }
            .flatMap { it.options }
            .filter { it.isModified }
            .forEach {
                add(it.toCustomisedProductOption())
            }
    }

    return CustomisedProduct(
        code,
        "1",
        customisedProductOptions + categoryOptions
    )
}

/**
 * The when needs no else because Dropdown and QuantityPicker are the only ProductOption cases it
 * must cover, so a new subtype stops this compiling.
 */
private fun CustomisationViewData.ProductOption.resetOption(): CustomisationViewData.ProductOption {
    return when (this) {
        is CustomisationViewData.ProductOption.Dropdown -> {
            this.copy(selectedOption = defaultOption)
        }

        is CustomisationViewData.ProductOption.QuantityPicker -> {
            this.copy(selectedQuantity = defaultQuantity)
        }
    }
}

/**
 * Headers and dividers come back unchanged, while options inside categories are reset one by one
 * inside copied subcategories.
 */
fun List<CustomisationViewData>.resetOptions(): List<CustomisationViewData> {
    return map {
        when (it) {
            is CustomisationViewData.ProductOptionCategory -> {
                it.copy(
                    subCategories = it.subCategories.map { subCategory ->
                        subCategory.copy(
                            options = subCategory.options.map { product -> product.resetOption() }
                        )
                    }
                )
            }

            is CustomisationViewData.Divider, is CustomisationViewData.Header -> {
                it
            }

            is CustomisationViewData.ProductOption -> {
                it.resetOption()
            }
        }
    }
}

/**
 * Each category option is swapped for the whole receiver entry with the same id, and kept as it
 * was when none matches. Only the receiver's top-level ProductOptions are searched. For example, a
 * receiver holding option 7 replaces the category's option 7, while option 8 stays.
 */
fun List<CustomisationViewData>.mergeOptionsInto(
    category: CustomisationViewData.ProductOptionCategory
): CustomisationViewData.ProductOptionCategory {
    return category.copy(
        subCategories = category.subCategories.map { subCategory ->
            subCategory.copy(options = subCategory.options.map { option ->
                this
                    .filterIsInstance<CustomisationViewData.ProductOption>()
                    .find { it.id == option.id }
                    ?: option
            })
        }
    )
}

fun List<CustomisationViewData>.applyCustomisedOptions(customised: List<CustomisedProductOption>): List<CustomisationViewData> {
    // An empty list returns the receiver itself, skipping the copy of every category.
    if (customised.isEmpty()) {
        return this
    }

    return map {
        when (it) {
            is CustomisationViewData.ProductOptionCategory -> {
                it.copy(
                    subCategories = it.subCategories.map { subCategory ->
                        subCategory.copy(options = subCategory.options.map { product ->
                            product.applySelection(customised)
                        })
                    }
                )
            }

            is CustomisationViewData.Divider, is CustomisationViewData.Header -> {
                it
            }

            is CustomisationViewData.ProductOption -> {
                it.applySelection(customised)
            }
        }
    }
}
