/*
 * Holds optional nutrient values for serialization, each defaulting to null so absent keys still
 * decode, and converts them into a NutritionalDataEntity. toEntity creates one entity and copies
 * each nutrient through that nutrient's own toEntity, leaving missing ones null.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class NutritionalDataDTO(
    val fat: NutrientDTO? = null,
    val salt: NutrientDTO? = null,
    val fibre: NutrientDTO? = null,
    val sugar: NutrientDTO? = null,
    val volume: NutrientDTO? = null,
    val weight: NutrientDTO? = null,
    val energy1: NutrientDTO? = null,
    val energy2: NutrientDTO? = null,
    val protein: NutrientDTO? = null,
    val caffeine: NutrientDTO? = null,
    val saturatedFat: NutrientDTO? = null,
    val carbohydrates: NutrientDTO? = null,
    val servingSize: NutrientDTO? = null,
) {
    fun toEntity(): NutritionalDataEntity {
        // also returns the same new entity once the block has set its fields.
        return NutritionalDataEntity().also {entity ->
            entity.fat = fat?.toEntity()
            entity.salt = salt?.toEntity()
            entity.fibre = fibre?.toEntity()
            entity.sugar = sugar?.toEntity()
            entity.volume = volume?.toEntity()
            entity.weight = weight?.toEntity()
            // The numbered energy fields map by position: energy1 fills energyKj, and energy2
            // fills energyKcal.
            entity.energyKj = energy1?.toEntity()
            entity.energyKcal = energy2?.toEntity()
            entity.protein = protein?.toEntity()
            entity.caffeine = caffeine?.toEntity()
            entity.saturatedFat = saturatedFat?.toEntity()
            entity.carbohydrates = carbohydrates?.toEntity()
            entity.servingSize = servingSize?.toEntity()
        }

    }
}
