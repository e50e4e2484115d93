/*
 * Turns a tree of option groups into one display category: each child group becomes a sub-category
 * of the selected options from its whole subtree, and the group's own options form one more
 * sub-category under the group's name. Equality and hashing compare name, child groups and
 * options.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.TranslationDTO
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOptionCategory

class ProductGroup2(private val name: TranslationDTO, private val groups: List<ProductGroup2>, private val options: List<ProductCustomisation>) {

    fun getGroups(): List<ProductGroup2> {
        return groups
    }

    fun getOptions(): List<ProductCustomisation> {
        return options
    }

    fun toCategory(): ProductOptionCategory {
        var subCategories = groups.map {
            it.toSubCategory(true)
        }
        // Skipped when there are no direct options, so a group holding only child groups adds no
        // sub-category of its own.
        if (options.isNotEmpty()) {
            subCategories += toSubCategory(false)
        }
        if (subCategories.size == 1) {
            // A lone sub-category loses its name
            subCategories = subCategories.map {
                it.copy(name = null)
            }
        }
        return ProductOptionCategory(IdGenerator().nextId(), name, subCategories)
    }

    fun allOptions(): List<ProductCustomisation> {
        // Own options come first, then each child's subtree in order.
        return options + groups.flatMap { it.allOptions() }
    }

    private fun toSubCategory(all: Boolean): ProductOptionCategory.SubCategory {
        // With all set, a child's whole subtree flattens into one list; options without a
        // selection are then dropped.
        val list = if (all) allOptions() else options
        val selectedOptions = list.mapNotNull {
            it.getSelectedOption()
        }
        return ProductOptionCategory.SubCategory(IdGenerator().nextId(), name, selectedOptions)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductGroup2) return false
        return name == other.name && groups == other.groups && options == other.options
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + groups.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductGroup(name=$name, groups=$groups, options=$options)"
    }
}
