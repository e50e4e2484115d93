package com.jaldara.emea.order_kmm.data.vo

/**
 * The stored nutrients as the ProductNutrition a product bean carries (ProductEntity.toProductBean):
 * each nutrient's whole amount as text, "" where none is stored.
 */
fun NutritionalDataEntity.toProductNutrition(): ProductNutrition = toNutritionalData().let { n ->
    ProductNutrition(
        n.energyKcal?.wholeAmount.orEmpty(), n.energyKj?.wholeAmount.orEmpty(), n.fat?.wholeAmount.orEmpty(),
        n.saturatedFat?.wholeAmount.orEmpty(), n.carbohydrates?.wholeAmount.orEmpty(), n.sugar?.wholeAmount.orEmpty(),
        n.fibre?.wholeAmount.orEmpty(), n.protein?.wholeAmount.orEmpty(), n.salt?.wholeAmount.orEmpty(),
        n.caffeine?.wholeAmount.orEmpty(), n.servingSize?.wholeAmount.orEmpty(), "", "", "", ""
    )
}
