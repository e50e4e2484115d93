package common

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.DeviceBiometricAuthenticator

/** The passcode screen's biometric prompt, shown by the device's authenticator. */
class BiometricPromptHelper(private val authenticator: BiometricAuthenticator = DeviceBiometricAuthenticator()) {
    fun showAuthPrompt(context: Context, fragmentManager: FragmentManager, onSuccess: () -> Unit, onFailure: () -> Unit) =
        authenticator.showDialog(context, fragmentManager, onSuccess, onFailure)

    fun showBiometricPrompt(context: Context, onSuccess: () -> Unit, onFailure: () -> Unit) =
        showAuthPrompt(context, (context as FragmentActivity).supportFragmentManager, onSuccess, onFailure)
}

/** Biometrics are offered only where the passcode store has them turned on. */
object BiometricChecks {
    fun isBiometricAllowed(enabled: Boolean?): Boolean = enabled == true
}

/** Where the biometric prompt fails or is declined: the passcode entry takes the focus. */
object BiometricPromptLauncher {
    fun launch(activity: FragmentActivity) {
        activity.findViewById<android.view.View>(com.jaldara.uk.R.id.passcodeInput)?.requestFocus()
    }
}
