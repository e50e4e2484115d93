/*
 * Forwards a String to the fragment's String-taking onGetStatsCompleted, as a function object.
 */
package com.jaldara.emea.account.onboarding

internal class OnGetStatsCompletedRef(private val receiver: OnboardingContainerFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        receiver.onGetStatsCompleted(value)
    }
}
