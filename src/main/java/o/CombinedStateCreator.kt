/*
 * Packs a cart item, its nutrition state and the calorie flag into one CombinedState.
 */
package o

public class CombinedStateCreator {
    public suspend fun create(
        item: CartItem,
        nutrition: NutritionState,
        calorieFeatureEnabled: Boolean
    ): CombinedState = CombinedState(
        item,
        nutrition,
        calorieFeatureEnabled
    )
}
