/*
 * Exposes activeNetwork through an extension that returns null when no network is active.
 */
package o

import android.net.ConnectivityManager
import android.net.Network

fun ConnectivityManager.activeNetworkOrNull(): Network? {
    return this.activeNetwork
}
