/*
 * Forwards an Int to the fragment's Int-taking onGetStatsCompleted, as a function object.
 */
package com.jaldara.emea.account.onboarding

internal class StatsCompletedIntRef(private val receiver: OnboardingContainerFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        receiver.onGetStatsCompleted(value)
    }
}
