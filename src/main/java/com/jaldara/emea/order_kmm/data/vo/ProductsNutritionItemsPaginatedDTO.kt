/*
 * Holds one page of product nutrition entries, decoded by kotlinx.serialization from a JSON
 * object's "items" array.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductsNutritionItemsPaginatedDTO(@SerialName("items") val items: List<ProductNutritionItemDTO>) {
    /**
     * The printed text embeds the list, which prints each item through its own toString.
     */
    override fun toString(): String = "ProductsNutritionItemsPaginatedDTO(onGetStatsCompleted=$items)"
}
