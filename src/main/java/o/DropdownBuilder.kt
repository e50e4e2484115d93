/*
 * Turns a list of sizes into a size dropdown whose initial, current and default choices all start
 * as the same option.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.TranslationDTO
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOption

fun List<ProductSizeWithBeans>.buildDropdown(defaultSize: String): ProductOption.Dropdown {
    val options = map { it.toOption() }
    // Falls back to the first option when no name matches; an empty list throws
    // IllegalStateException.
    val default = options.find { it.name == defaultSize } ?: options.firstOrNull() ?: error("default option null")
    return ProductOption.Dropdown(
        initialOption = default.name,
        translation = TranslationDTO("Size"),
        currentOption = default,
        defaultOption = default,
        options = options,
        type = ProductOption.Dropdown.Type.SIZE,
    )
}
