/*
 * Specialises the generic network constraint for getPosition statuses, deciding whether a required
 * network policy counts as unmetered and whether a network status is accepted.
 */
package o

import android.os.Build

class isUpdated(
    flags: setFlags<getPosition>,
) : isAdapterPositionUnknown<getPosition>(flags) {

    /**
     * True when the required network policy is unmetered (or temporarily unmetered on API 30+).
     */
    override fun isUnmetered(lambda: `SavedStateRegistry$$ExternalSyntheticLambda0`): Boolean {
        val policy = lambda.networkInfo.policy()
        // TEMPORARILY_UNMETERED counts only on API 30 (R) and later; on older versions only
        // UNMETERED passes.
        return policy == getStateRestorationPolicy.UNMETERED
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && policy == getStateRestorationPolicy.TEMPORARILY_UNMETERED)
    }

    override fun accepts(privateNetworkStatus: getPosition): Boolean {
        // Accepts open networks and secured ones that have a password; a secured network without
        // one is rejected.
        return !privateNetworkStatus.isSecure() || privateNetworkStatus.hasPassword()
    }
}
