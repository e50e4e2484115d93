/*
 * Holds optional drink preferences decoded by kotlinx.serialization and copies them into a new
 * OrderPreferencesEntity.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys absent from the input decode as null.
 */
@Serializable
data class OrderPreferencesDTO(
    val drinkSize: String? = null,
    val milk: String? = null,
    val extraShots: Int? = null
) {
    fun toEntity(): OrderPreferencesEntity {
        // Each call builds a fresh entity and copies all three values unchanged, nulls included.
        return OrderPreferencesEntity().apply {
            this.drinkSize = this@OrderPreferencesDTO.drinkSize
            this.milk = this@OrderPreferencesDTO.milk
            this.extraShots = this@OrderPreferencesDTO.extraShots
        }
    }

    // The labels in this text differ from the property names.
    override fun toString(): String {
        // A null value is written as the text "null".
        return "OrderPreferencesDTO(asInterface=" + drinkSize + ", IPackageStatsObserver\$Stub=" +
            milk + ", b006300630063c0063c=" + extraShots + ")"
    }
}
