/*
 * Fixes the step ids used by the screens and reduces a list of onboarding steps to an
 * OrderPreferencesDTO.
 */
package com.jaldara.emea.order_kmm.data.vo

val WELCOME: Int = 0
val REWARDS: Int = 1
val LOCATION: Int = 2
val MILK: Int = 3
val SIZE: Int = 4
val SHOT: Int = 5
val DONE: Int = 6

/**
 * For milk, size and shots, takes the first step of that type and the id of its first selected
 * option. A missing step or no selection leaves that field null, so a list with only a size step
 * yields just drinkSize.
 */
fun List<OnboardingViewData>.toOrderPreferences(): OrderPreferencesDTO {
    val milkType = filterIsInstance<OnboardingViewData.MOP.OnboardingMilkViewData>().firstOrNull()
    val selectedMil = milkType?.options?.firstOrNull { it.selected }?.id

    val sizeType = filterIsInstance<OnboardingViewData.MOP.OnboardingSizeViewData>().firstOrNull()
    val selectedSize = sizeType?.options?.firstOrNull { it.selected }?.id

    val shotType = filterIsInstance<OnboardingViewData.MOP.OnboardingShotsViewData>().firstOrNull()
    val selectedShot = shotType?.options?.firstOrNull { it.selected }?.id


    return OrderPreferencesDTO(
        drinkSize = selectedSize,
        milk = selectedMil,
        extraShots = selectedShot,
    )
}
