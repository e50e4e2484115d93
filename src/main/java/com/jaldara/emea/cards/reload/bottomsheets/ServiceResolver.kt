/*
 * Deferred lookup of a latLngBoundsForCameraTarget service, resolved through the object
 * Signal.onGetStatsCompleted returns for the callbacks, using the stored qualifier and function.
 */
package com.jaldara.emea.cards.reload.bottomsheets

import android.content.ComponentCallbacks
import o.CrashlyticsReport.Session.Event.Application.Execution.Signal
import o.latLngBoundsForCameraTarget
import org.koin.core.qualifier.Qualifier as parseEventDevice

class ServiceResolver(
    private val callbacks: ComponentCallbacks,
    private val device: parseEventDevice,
    private val function: () -> Any?
) : () -> Any? {
    /**
     * Each call resolves again, and nothing is cached here.
     */
    override fun invoke() =
        Signal.onGetStatsCompleted(callbacks).resolveService(latLngBoundsForCameraTarget::class, device, function)
}
