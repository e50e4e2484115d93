/*
 * A sealed set of four nutrition states, so a when over NutritionsState can cover every case
 * without an else branch.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.NutritionalData

sealed class NutritionsState {

    object Loading : NutritionsState()

    /**
     * Nutritional data and the disclaimer flag may be null, while allergens is always a non-null
     * string.
     */
    data class NutritionsAvailable(
        val nutritionalData: NutritionalData?,
        val allergens: String,
        val showAllergensDisclaimer: Boolean?
    ) : NutritionsState()

    object Empty : NutritionsState()

    object Unavailable : NutritionsState()
}
