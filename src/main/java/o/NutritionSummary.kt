/*
 * Builds a ServingInfo from NutritionalData: a serving-size string plus a list of nutrient rows.
 * buildEntries makes one row for each of ten fixed getters, reading amountPer100 and unit through
 * ?. so a null nutrient group yields a row with null value and unit instead of throwing. It then
 * keeps only rows where value or unit passes hasText. The surviving rows keep the order in which
 * they are listed.
 */
@file:JvmName("NutritionSummary")

package o

import com.jaldara.emea.order_kmm.data.vo.NutritionalData

/**
 * Converts nutritional data into a serving summary with the nutrient rows that have a value or a unit.
 */
fun summarize(data: NutritionalData): ServingInfo {
    // Serving size is read apart from the rows, so it is still reported when every nutrient row is
    // filtered out.
    val servingSize = servingSizeText(data)

    val entries = buildEntries(
        data = data
    )

    return ServingInfo(
        servingSize = servingSize,
        nutrition = entries
    )
}

private fun servingSizeText(data: NutritionalData): String? {
    // Yields the serving-size unit, or null when servingSize() returns null.
    return data.servingSize()?.unit
}

private fun buildEntries(
    data: NutritionalData
): List<NutritionEntry> {
    // Each row calls its getter twice, once for value and once for unit; the order here is the
    // order of the returned list.
    val rows = listOf(
        NutritionEntry(
            label = ResourceIds.ColorIds.EnergyLabel,
            value = data.energy()?.amountPer100,
            unit = data.energy()?.unit
        ),
        NutritionEntry(
            label = ResourceIds.ColorIds.EnergyLabel,
            value = data.servingSize()?.amountPer100,
            unit = data.servingSize()?.unit
        ),
        NutritionEntry(
            label = ResourceIds.ColorIds.CarbsLabel,
            value = data.carbs()?.amountPer100,
            unit = data.carbs()?.unit
        ),
        NutritionEntry(
            label = ResourceIds.ColorIds.ProteinLabel,
            value = data.protein()?.amountPer100,
            unit = data.protein()?.unit
        ),
        NutritionEntry(
            label = ResourceIds.ColorIds.SaltLabel,
            value = data.salt()?.amountPer100,
            unit = data.salt()?.unit
        ),
        NutritionEntry(
            label = ResourceIds.ColorIds.SugarLabel,
            value = data.sugar()?.amountPer100,
            unit = data.sugar()?.unit
        ),
        NutritionEntry(
            label = ResourceIds.ColorIds.FibreLabel,
            value = data.fibre()?.amountPer100,
            unit = data.fibre()?.unit
        ),
        NutritionEntry(
            label = ResourceIds.ColorIds.SaturatedFatLabel,
            value = data.saturatedFat()?.amountPer100,
            unit = data.saturatedFat()?.unit
        ),
        NutritionEntry(
            label = ResourceIds.ColorIds.SodiumLabel,
            value = data.sodium()?.amountPer100,
            unit = data.sodium()?.unit
        ),
        NutritionEntry(
            label = ResourceIds.ColorIds.VitaminsLabel,
            value = data.vitamins()?.amountPer100,
            unit = data.vitamins()?.unit
        )
    )
    // A row is dropped only when both value and unit fail hasText; for example, a carbs row whose
    // value fails but whose unit passes is kept.
    return rows.filter { it.value.hasText() || it.unit.hasText() }
}
