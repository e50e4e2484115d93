package app

import android.content.Context
import android.hardware.biometrics.BiometricManager

/** Whether the device can authenticate with strong biometrics now: 0 when it can, else the system's reason. */
class BiometricAvailability private constructor(private val manager: BiometricManager?) {
    fun checkStatus(): Int = manager?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        ?: BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE

    companion object {
        fun from(context: Context) = BiometricAvailability(context.getSystemService(BiometricManager::class.java))
    }
}
