/*
 * Offers biometric sign-in behind a confirmation step: showDialog checks availability through
 * BiometricAvailability and, when supported, shows an app alert dialog whose positive action
 * starts authenticate; otherwise it reports failure at once. authenticate uses the platform
 * BiometricPrompt on Android P and later, and FingerprintManager with a custom fingerprint dialog
 * on older versions. Both paths report their outcome through the onAuthSuccess and onAuthFail
 * callbacks passed in.
 */
package app

import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.core.content.ContextCompat
import com.jaldara.uk.R
import common.BiometricAuthenticator
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DeviceBiometricAuthenticator : BiometricAuthenticator {
    // A status of 0 means biometric authentication can be used
    fun isSupported(context: Context): Boolean = getStatus(context) == 0

    fun getStatus(context: Context): Int = BiometricAvailability.from(context).checkStatus()

    override fun showDialog(context: Context, fragmentManager: FragmentManager, onAuthSuccess: () -> Unit, onAuthFail: () -> Unit) {
        // Unsupported devices get onAuthFail with no dialog, so callers see the same result as
        // when the user taps the negative button.
        if (isSupported(context)) {
            val dialog = AlertDialog.newInstance(AlertDialogModel(positiveActionId = R.id.biometric_dialog, titleResId = R.string.biometric_dialog_title, messageResId = R.string.biometric_dialog_message, positiveButtonResId = R.string.biometric_dialog_positive, negativeButtonResId = R.string.biometric_dialog_negative, iconResId = R.drawable.biometric_dialog_image))
            dialog.setPositiveAction { authenticate(context, onAuthSuccess, onAuthFail) }
            dialog.setNegativeClickListener { onAuthFail.invoke() }
            // (the app's alert dialog has no neutral button)
            dialog.show(fragmentManager)
        } else onAuthFail.invoke()
    }

    fun authenticate(context: Context, onAuthSuccess: () -> Unit, onAuthFail: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Core size 0 with zero keep-alive means the single worker thread ends whenever the
            // queue is empty; the negative button and all prompt callbacks run on this thread, not
            // on the UI thread.
            val executor = ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
            val cancellationSignal = CancellationSignal()
            val biometricPrompt = BiometricPrompt.Builder(context)
                    .setTitle(context.getString(R.string.biometric_prompt_title))
                    .setNegativeButton(context.getString(R.string.biometric_prompt_cancel), executor) { _, _ -> onAuthFail.invoke() }
                    .build()

            // onAuthenticationFailed is not overridden, so a non-matching attempt calls neither
            // callback and the prompt stays up.
            biometricPrompt.authenticate(cancellationSignal, executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    onAuthFail.invoke()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    onAuthSuccess.invoke()
                }
            })
        } else {
            val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
            val cancellationSignal = CancellationSignal()
            // The dialog is shown before the findViewById lookups because its layout is only
            // inflated on show; looking up views earlier would return null.
            val alertDialog = AppCompatAlertDialog.Builder(context, R.style.fingerprint_dialog_theme).setView(R.layout.fingerprint_dialog).create()
            alertDialog.show()
            // Cancelling here stops the scan and closes the dialog without calling either callback
            // directly.
            alertDialog.findViewById<Button>(R.id.fingerprint_cancel_button)?.setOnClickListener {
                cancellationSignal.cancel()
                alertDialog.dismiss()
            }
            val statusTextView = alertDialog.findViewById<TextView>(R.id.fingerprint_status_text)
            // A null crypto object means authentication is not bound to any key, and a null
            // handler delivers these callbacks on the main looper.
            fingerprintManager.authenticate(null, cancellationSignal, 0, object : FingerprintManager.AuthenticationCallback() {
                @Deprecated("Deprecated in Java")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    super.onAuthenticationError(errorCode, errString)
                    // Any error closes the dialog, stops the scan and reports failure.
                    alertDialog.dismiss()
                    cancellationSignal.cancel()
                    onAuthFail.invoke()
                }

                @Deprecated("Deprecated in Java")
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    // A rejected finger keeps the scan running; only the status text changes to a
                    // not-recognized message in the error color so the user can try again.
                    statusTextView?.text = context.getString(R.string.fingerprint_not_recognized)
                    statusTextView?.setTextColor(ContextCompat.getColor(context, R.color.fingerprint_error))
                }

                @Deprecated("Deprecated in Java")
                override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                    super.onAuthenticationSucceeded(result)
                    // The dialog is closed before onAuthSuccess runs, and the signal is cancelled
                    // only after the callback returns.
                    alertDialog.dismiss()
                    onAuthSuccess.invoke()
                    cancellationSignal.cancel()
                }
            }, null)
        }
    }
}
