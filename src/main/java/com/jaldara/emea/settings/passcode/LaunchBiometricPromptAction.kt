package com.jaldara.emea.settings.passcode

import kotlin.jvm.internal.Lambda

import common.BiometricPromptLauncher
import androidx.fragment.app.FragmentActivity

/**
 * Failure callback of the biometric prompt; hands the
 * given [FragmentActivity] to [BiometricPromptLauncher].
 */
internal class LaunchBiometricPromptAction(private val hostActivity: FragmentActivity) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Takes no arguments; the activity given at construction is what gets launched with.
     */
    override fun invoke() {
        launchBiometricPrompt()
    }

    fun launchBiometricPrompt() {
        BiometricPromptLauncher.launch(hostActivity)
    }
}
