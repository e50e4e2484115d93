/*
 * No-argument function object that calls the fragment's openAppSettings when invoked.
 */
package com.jaldara.emea.account.onboarding

internal class OpenAppSettingsRef(private val receiver: OnboardingContainerFragment) : () -> Unit {
    override fun invoke() {
        receiver.openAppSettings()
    }
}
