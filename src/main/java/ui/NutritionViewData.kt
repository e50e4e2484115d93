/*
 * Wraps nutrition items with a serving size, exposing emptiness and grouping by titleResId.
 */
package ui

data class NutritionViewData(
  val servingSize: String?,
  private val items: List<NutritionItem>
) {
  val isItemsEmpty: Boolean
    get() = items.isEmpty()
  val groupByTitleResId
    get() = items.groupBy { it.titleResId }
}
