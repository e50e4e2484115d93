/*
 * Holds nutrition values read as flat nullable strings and converts them into the
 * NutritionalDataDTO shape, wrapping each value in a NutrientDTO.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that omits any key still deserializes.
 */
@Serializable
data class NutritionalDataLegacyDTO(
    @SerialName("energy1")
    val energy1: String? = null,
    @SerialName("energy2")
    val energy2: String? = null,
    @SerialName("fat")
    val fat: String? = null,
    @SerialName("saturatedFat")
    val saturatedFat: String? = null,
    @SerialName("carbohydrates")
    val carbohydrates: String? = null,
    @SerialName("sugar")
    val sugar: String? = null,
    @SerialName("fibre")
    val fibre: String? = null,
    @SerialName("protein")
    val protein: String? = null,
    @SerialName("salt")
    val salt: String? = null,


    @SerialName("caffeine")
    val caffeine: String? = null,
    @SerialName("servingSize")
    val servingSize: String? = null,
) {
    /**
     * Builds one NutrientDTO per property, passing the string first and null second. An absent
     * value gives a NutrientDTO holding null, not a null NutrientDTO.
     */
    fun toNutritionalDataDTO() : NutritionalDataDTO {
        // Named arguments let this list run in any order without regard to the constructor's
        // parameter order.
        return NutritionalDataDTO(
            fat = NutrientDTO(fat, null),
            salt = NutrientDTO(salt, null),
            fibre = NutrientDTO(fibre, null),
            sugar = NutrientDTO(sugar, null),
            energy1 = NutrientDTO(energy1, null),
            energy2 = NutrientDTO(energy2, null),
            protein = NutrientDTO(protein, null),
            caffeine = NutrientDTO(caffeine, null),
            saturatedFat = NutrientDTO(saturatedFat, null),
            carbohydrates = NutrientDTO(carbohydrates, null),
            servingSize = NutrientDTO(servingSize, null)
        )
    }
}
