/*
 * Either one paginated nutrition result or Empty; sealed, so when covers both.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductsNutritionItemsPaginatedDTO

sealed class NutritionPageResult {
    data class Nutritions(val nutritions: ProductsNutritionItemsPaginatedDTO) : NutritionPageResult()
    object Empty : NutritionPageResult()
}
