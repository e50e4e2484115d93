/*
 * A ProductGroup is a named tree of sub-groups and customisation options that turns itself into a
 * view-data category. toViewData gives each child group one sub-category holding every option from
 * that child's whole subtree. If the group has direct options of its own, it then adds one more
 * sub-category for them. allOptions walks the tree depth-first, listing a group's own options
 * before those of its sub-groups. Equality and hashing compare name, groups and options.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData
import util.IdGenerator

class ProductGroup(
    @JvmField val name: TranslationDTO,
    val groups: List<ProductGroup>,
    val options: List<ProductCustomisation>,
) {
    fun toViewData(): CustomisationViewData.ProductOptionCategory {
        var result = groups.map { it.toSubCategory(nested = true) }
        if (options.isNotEmpty()) {
            result = result + toSubCategory(nested = false)
        }
        // A lone sub-category drops its own name
        if (result.size == 1) {
            // For example, one child group plus no direct options gives exactly one sub-category,
            // shown without a title.
            result = result.map { it.copy(title = null) }
        }
        // A fresh id is generated on every call, so converting the same group twice gives
        // categories with different ids.
        val id = IdGenerator().generate()
        return CustomisationViewData.ProductOptionCategory(id, name, result)
    }

    fun allOptions(): List<ProductCustomisation> {
        return options + groups.map { it.allOptions() }.flatten()
    }

    private fun toSubCategory(nested: Boolean): CustomisationViewData.ProductOptionCategory.SubCategory {
        // Child groups are called with nested=true, which flattens their subtree. The group's own
        // options use nested=false, so only direct options are included. In both cases the
        // sub-category carries this group's name.
        val opts = if (nested) allOptions() else options
        val items = opts.mapNotNull { g -> g.toViewOption() }
        val id = IdGenerator().generate()
        return CustomisationViewData.ProductOptionCategory.SubCategory(
            id,
            name,
            items
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductGroup) return false

        if (name != other.name) return false
        if (groups != other.groups) return false
        if (options != other.options) return false

        return true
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
