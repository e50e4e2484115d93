/*
 * Factory function for the TravelTimeFetcher definition; each invoke wraps an
 * onStreetViewPanoramaClick fetched under the mapId.threadFor1_11() qualifier, not
 * ActionFactory's, in a new TravelTimeRemoteSource.
 */
package o

import kotlin.jvm.functions.Function2

object  ClickHandlerFactory: Function2<parseOs, parseEventExecutionException, TravelTimeFetcher>{
    override fun invoke(scope: parseOs, parameters: parseEventExecutionException): TravelTimeFetcher {
        return createTravelTimeFetcher(scope, parameters)
    }

    fun createTravelTimeFetcher(scope: parseOs, parameters: parseEventExecutionException): TravelTimeFetcher {
        return TravelTimeRemoteSource(scope.bindingDelegate(onStreetViewPanoramaClick::class, mapId.threadFor1_11(), null))
    }
}
