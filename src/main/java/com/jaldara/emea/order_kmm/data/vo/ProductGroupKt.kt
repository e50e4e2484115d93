/*
 * Searches groups depth-first for the first customisation that has an option whose sku equals the
 * key. Each group's own options are checked before its sub-groups, and null is returned if nothing
 * matches.
 */
package com.jaldara.emea.order_kmm.data.vo

fun List<ProductGroup>.findCustomisation(productKey: String): ProductCustomisation? {
    forEach { group ->
        val found = group.options
            .takeIf { it.isNotEmpty() }
            ?.firstOrNull { customisation -> customisation.options.any { it.sku == productKey } }
        if (found != null) {
            return@findCustomisation found
        }
        val groups = group.groups.takeIf { it.isNotEmpty() }?.findCustomisation(productKey)
        if (groups != null) {
            return@findCustomisation groups
        }
    }
    return null
}
