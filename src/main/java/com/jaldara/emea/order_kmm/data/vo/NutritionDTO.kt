package com.jaldara.emea.order_kmm.data.vo

// A product's nutrition values as plain text, kJ first (ProductNutrition.toNutritionDTO).
data class NutritionDTO(
    val energyKJ: String,
    val energyKCal: String,
    val fat: String,
    val saturatedFat: String,
    val carbohydrates: String,
    val sugar: String,
    val fibre: String,
    val protein: String,
    val salt: String,
    val caffeine: String,
    val servingSize: String,
    val transFat: String,
    val sodium: String,
    val cholesterol: String,
    val addedSugar: String,
)
