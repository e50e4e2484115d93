/*
 * Function object passing each selected milk String to the fragment's onMilkSelected.
 */
package com.jaldara.emea.account.onboarding

internal class OnMilkSelectedRef(private val receiver: OnboardingContainerFragment) : (String) -> Unit {
    override fun invoke(milk: String) {
        receiver.onMilkSelected(milk)
    }
}
