/*
 * Holds two nutrient amount strings embedded in a Realm object, and copies them into a Nutrient
 * value.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.types.EmbeddedRealmObject

class NutrientEntity : EmbeddedRealmObject {
    var wholeAmount: String? = ""
    var amountPer100: String? = ""

    /**
     * Copies both fields unchanged, so null or empty strings carry over into the Nutrient.
     */
    fun toNutrient() = Nutrient(
        wholeAmount = wholeAmount,
        amountPer100 = amountPer100
    )
}
