/*
 * Adds a biometric unlock prompt to the passcode screen when it opens in unlock-app mode. Both
 * prompt methods forward to one BiometricPromptHelper. On success the passcode store is notified,
 * and on failure the host activity is handed to LaunchBiometricPromptAction.
 */
package com.jaldara.emea.settings.passcode

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import common.BiometricAuthenticator
import common.BiometricChecks
import common.BiometricPromptHelper
import com.jaldara.emea.domain.models.passcode.PasscodeAction as PasscodeMode

class PasscodeWithBiometricsFragment : PasscodeFragment(), BiometricAuthenticator {

    private val biometrics = BiometricPromptHelper()

    override fun showAuthPrompt(
        context: Context,
        fragmentManager: FragmentManager,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        biometrics.showAuthPrompt(
            context,
            fragmentManager,
            onSuccess,
            onFailure
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every other passcode mode keeps the plain passcode flow with no biometric prompt.
        if (passcodeMode() != PasscodeMode.UNLOCK_APP) {
            return
        }
        // This stays null when the store is absent, and BiometricChecks gets that null as is.
        val isBiometricEnabled = passcodeStore()?.isBiometricEnabled()
        if (BiometricChecks.isBiometricAllowed(isBiometricEnabled)) {
            // No prompt is shown if the fragment is not attached to an activity.
            getActivity()?.let { hostActivity ->
                this.showBiometricPrompt(hostActivity, onSuccess = {
                    passcodeStore()?.onBiometricSuccess()
                    Unit
                }, onFailure = LaunchBiometricPromptAction(hostActivity))
            }
        }
    }

    fun showBiometricPrompt(context: Context, onSuccess: () -> Unit, onFailure: () -> Unit) {
        biometrics.showBiometricPrompt(
            context,
            onSuccess,
            onFailure
        )
    }
}
