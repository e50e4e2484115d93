/*
 * Installs the Google Play services security provider if needed and reports the outcome as an
 * integer status code.
 */
package o

import android.content.Context
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller

internal class ProviderInstallerHelper {
    companion object {

        @JvmStatic
        fun installProvider(context: Context): Int {
            // 0 means installed or already present, 1 a repairable Play services problem, and 2
            // Play services unavailable; other exceptions propagate.
            try {
                ProviderInstaller.installIfNeeded(context)
                return 0
            } catch (e: GooglePlayServicesRepairableException) {
                return 1
            } catch (e: GooglePlayServicesNotAvailableException) {
                return 2
            }
        }
    }
}
