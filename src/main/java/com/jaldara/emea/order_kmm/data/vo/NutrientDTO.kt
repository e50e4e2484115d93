/*
 * Holds two optional nutrient amount strings, both null when absent, and copies them into a
 * NutrientEntity.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class NutrientDTO(@JvmField val wholeAmount: String? = null, @JvmField val amountPer100: String? = null) {
    /**
     * Builds a new entity and copies both values as they are, nulls included.
     */
    fun toEntity(): NutrientEntity {
        return NutrientEntity().apply {
            this.wholeAmount = this@NutrientDTO.wholeAmount
            this.amountPer100 = this@NutrientDTO.amountPer100
        }
    }

    override fun toString(): String =
        "NutrientDTO(b006300630063c0063c=$wholeAmount, onGetStatsCompleted=$amountPer100)"
}
