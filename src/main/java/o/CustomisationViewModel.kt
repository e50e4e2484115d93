package o

class CustomisationViewModel {
    private suspend fun loadNutrition(initialBean: ItemDetails?) {
        // Without an explicit bean, fall back to the item currently held in the cart item flow.
        val bean = initialBean ?: cartItemFlow().value?.itemDetails() ?: return
        val customisedProduct = bean.viewData().mapProduct(bean)
        when (val res: NutritionResult2 = nutritionLoader().load(listOf(customisedProduct))) {
            is NutritionResult2.Success -> {
                // Only one product was requested, so only the first item is read; an empty result
                // still gives NutritionsAvailable, with null data and empty allergens.
                val dto = res.nutrition().items().firstOrNull()
                nutritionStateFlow().value = NutritionsState.NutritionsAvailable(
                    nutritionalData = dto?.nutritionalData()?.toEntity()?.toNutritionalData(),
                    allergens = dto?.allergens()?.joinToString(", ").orEmpty(),
                    hasCustomisation = bean.hasCustomisation(),
                )
                // Only the success path calls publishChange; the error path just sets Unavailable.
                publishChange()
            }

            is NutritionResult2.Error -> nutritionStateFlow().value = NutritionsState.Unavailable
        }
    }
}
