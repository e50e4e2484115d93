package common

import android.content.Context
import androidx.fragment.app.FragmentManager

/** Asks the person to authenticate with biometrics; [onFailure] runs where the device can't or they decline. */
interface BiometricAuthenticator {
    fun showAuthPrompt(context: Context, fragmentManager: FragmentManager, onSuccess: () -> Unit, onFailure: () -> Unit) =
        showDialog(context, fragmentManager, onSuccess, onFailure)

    fun showDialog(context: Context, fragmentManager: FragmentManager, onAuthSuccess: () -> Unit, onAuthFail: () -> Unit) = onAuthFail()
}
