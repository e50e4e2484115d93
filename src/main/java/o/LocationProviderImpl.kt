/*
 * setEnabled writes a state flow that locationUpdates switches on. flatMapLatest cancels the
 * running poll loop whenever the flag changes, so disabling stops polling and enabling starts a
 * fresh loop. Each pass calls lastLocation, which checks permission, tries the fused client for up
 * to 3 seconds, then falls back to the newest platform fix. A null result only skips that pass's
 * emission.
 */
package o

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * The device location for LocationHolderImpl: the fused client where Play services are present,
 * else the platform's LocationManager (last known fix of any provider). Polled while enabled;
 * nothing is emitted without a location permission or a fix.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class LocationProviderImpl(private val context: Context) : LocationUpdatesSource {

    private val enabled = MutableStateFlow(false)

    override suspend fun setEnabled(enable: Boolean) {
        enabled.value = enable
    }

    /**
     * The flow block runs per collection, so each collector gets its own loop, and nothing polls
     * without a collector.
     */
    override fun locationUpdates(): Flow<LatLngDTO> = enabled.flatMapLatest { on ->
        if (!on) emptyFlow() else flow {
            // Ends only by cancellation at emit or delay, when the flag changes or the collector
            // stops.
            while (true) {
                lastLocation()?.let { emit(LatLngDTO(it.latitude, it.longitude)) }
                // Passes are 5 seconds apart plus the time lastLocation took, which can add up to
                // 3 seconds of fused wait.
                delay(POLL_MILLIS)
            }
        }
    }

    /**
     * Either a fine or a coarse grant is enough.
     */
    private fun permitted(): Boolean =
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Any exception from the availability check counts as Play services absent.
     */
    private fun playServicesPresent(): Boolean = runCatching {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }.getOrDefault(false)

    @SuppressLint("MissingPermission")
    private suspend fun lastLocation(): Location? {
        if (!permitted()) return null
        if (playServicesPresent()) {
            val fused: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
            // If the task has not reported within 3 seconds, this gives null. A failure or a
            // success with no location also gives null, and the platform fallback runs.
            val fix = withTimeoutOrNull(FUSED_TIMEOUT_MILLIS) {
                suspendCancellableCoroutine<Location?> { cont ->
                    fused.lastLocation
                        .addOnSuccessListener { cont.resume(it) }
                        .addOnFailureListener { cont.resume(null) }
                }
            }
            if (fix != null) return fix
        }
        // Without a LocationManager service there is no location.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return runCatching {
            // Among the enabled providers' last fixes, the latest time wins: gps at time 100 and
            // network at 250 give network. No fixes, or any thrown exception, give null.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }.getOrNull()
    }

    private companion object {
        const val POLL_MILLIS = 5_000L
        const val FUSED_TIMEOUT_MILLIS = 3_000L
    }
}
