/*
 * Builds the StreetViewPanorama$OnStreetViewPanoramaChangeListener that ComponentInitializer
 * registers. It fetches six dependencies from the scope with null second and third arguments. It
 * passes them to onSnapshotReady, together with a setWatermarkEnabled fetched with
 * mapId.MediaSessionCompat$QueueItem().
 */
package o

internal object SnapshotListenerFactory : (parseOs,
        parseEventExecutionException) -> `StreetViewPanorama$OnStreetViewPanoramaChangeListener` {

    override fun invoke(
        ServiceScope: parseOs,
        e: parseEventExecutionException
    ): `StreetViewPanorama$OnStreetViewPanoramaChangeListener` {
        val cameraTarget: latLngBoundsForCameraTarget =
            ServiceScope.bindingDelegate(latLngBoundsForCameraTarget::class, null, null)
        val rotateGestures: getRotateGesturesEnabled =
            ServiceScope.bindingDelegate(getRotateGesturesEnabled::class, null, null)

        val cameraUpdate: getSpans = ServiceScope.bindingDelegate(getSpans::class, null, null)
        val mapsInitializer: MapsInitializer = ServiceScope.bindingDelegate(MapsInitializer::class, null, null)
        val availabilityRepository: AvailabilityRepository =
            ServiceScope.bindingDelegate(AvailabilityRepository::class, null, null)
        // getLocationBias is the one dependency here that SnapshotCallbackFactory does not look up
        // itself; the other six match its lookups, including the setWatermarkEnabled one.
        val locationBias: getLocationBias = ServiceScope.bindingDelegate(getLocationBias::class, null, null)
        return onSnapshotReady(
            cameraTarget, rotateGestures, cameraUpdate,
            mapsInitializer, availabilityRepository, locationBias,
            ServiceScope.bindingDelegate(setWatermarkEnabled::class, mapId.`MediaSessionCompat$QueueItem`(), null)
        )

    }
}
