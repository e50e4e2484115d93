/*
 * Finds the first customisation, in list order, that owns sku, checking its options before its
 * noOption; returns null when none matches.
 */
@file:JvmName("ProductCustomisationKt")

package com.jaldara.emea.order_kmm.data.vo

fun List<ProductCustomisation>.findBySku(
    sku: String
): ProductCustomisation? {
    forEach { customisation: ProductCustomisation ->
        customisation.options.forEach { option ->
            if (option.sku == sku) return@findBySku customisation
        }

        if (customisation.noOption?.sku == sku) {
            return customisation
        }
    }
    return null
}
