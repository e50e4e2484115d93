/*
 * Thin ConnectivityManager and NetworkCapabilities extensions, each passing its argument straight
 * to the platform method it wraps and returning that result.
 */
package app

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.unregisterCallback(cb: ConnectivityManager.NetworkCallback) =
    unregisterNetworkCallback(cb)

fun ConnectivityManager.networkCapabilities(network: Network?): NetworkCapabilities? =
    getNetworkCapabilities(network)

fun NetworkCapabilities.hasNetworkCapability(code: Int) =
    hasCapability(code)
