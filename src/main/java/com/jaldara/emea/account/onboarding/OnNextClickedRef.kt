/*
 * No-argument function object that calls the fragment's onNextClicked each time invoked.
 */
package com.jaldara.emea.account.onboarding

internal class OnNextClickedRef(private val receiver: OnboardingContainerFragment) : () -> Unit {
    override fun invoke() {
        receiver.onNextClicked()
    }
}
