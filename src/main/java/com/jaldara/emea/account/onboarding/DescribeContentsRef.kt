/*
 * Wraps the fragment's describeContents call as a no-argument function object.
 */
package com.jaldara.emea.account.onboarding

internal class DescribeContentsRef(private val receiver: OnboardingContainerFragment) : () -> Unit {
    override fun invoke() {
        receiver.describeContents()
    }
}
