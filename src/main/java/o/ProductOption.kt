/*
 * Holds one selectable product by SKU, display name and tags, and converts it into either a
 * quantity-picker no-option entry or a dropdown entry; only the dropdown entry carries the tags.
 * Equality and hashing compare all three fields.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.TranslationDTO
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

class ProductOption(private val sku: String, private val name: TranslationDTO, private val productTags: List<String>) {

    fun getSku(): String {
        return sku
    }

    fun getName(): TranslationDTO {
        return name
    }

    fun toNoOption(): CustomisationViewData.ProductOption.QuantityPicker.NoOption {
        return CustomisationViewData.ProductOption.QuantityPicker.NoOption(sku, name)
    }

    fun toDropdownOption(): CustomisationViewData.ProductOption.Dropdown.Option {
        return CustomisationViewData.ProductOption.Dropdown.Option(sku, name, productTags)
    }

    /**
     * True when the given item's tag equals one of this product's tags; the match is exact, with
     * no partial or case-insensitive matching.
     */
    fun containsTag(tags: TaggedItem): Boolean {
        return productTags.contains(tags.tag)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductOption) return false
        return sku == other.sku && name == other.name && productTags == other.productTags
    }

    override fun hashCode(): Int {
        var result = sku.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + productTags.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductOption(sku=$sku, name=$name, productTags=$productTags)"
    }
}
