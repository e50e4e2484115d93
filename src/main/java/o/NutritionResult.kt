/*
 * Pairs optional nutritional data with an allergen string, with equality, hashing and text form
 * written out by hand.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.NutritionalData

class NutritionResult(
    val nutritionalData: NutritionalData?,
    val allergens: String
)
{

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true

        }
        if (other !is NutritionResult) {
            return false

        }
        // Both fields are compared with their own equals, so two null nutritional data count as
        // equal.
        if (nutritionalData == other.nutritionalData) {
            if (allergens == other.allergens) {
                return true

            }
            return false

        }
        return false
    }

    override fun hashCode(): Int {
        // Null nutritional data hashes as 0, so with no data the result is just the allergen
        // string's hash.
        var result: Int = if (nutritionalData != null) nutritionalData.hashCode() else 0
        result = (31 * result) + allergens.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetNutrientForCartItemResult" +
                "(nutritionalData=${nutritionalData}" +
                ", allergens=${allergens})"
    }
}
