/*
 * Pairs a product size with its beans; only the size feeds the dropdown option.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductSize
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOption

data class ProductSizeWithBeans(
    val size: ProductSize,
    val beans: List<ProductBean>,
) {
    fun toOption() = ProductOption.Dropdown.Option(size.name, size.translation)
}
