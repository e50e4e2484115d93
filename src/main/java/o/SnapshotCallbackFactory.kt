/*
 * Assembles a GoogleMap$SnapshotReadyCallback from seventeen dependencies. Sixteen are fetched
 * from the scope by class, with null for the other two arguments. The last is fetched with
 * mapId.MediaSessionCompat$QueueItem() as the second argument. The locals are looked up in
 * declaration order, and that order matches the positional order in which they are passed to the
 * constructor.
 */
package o

internal object SnapshotCallbackFactory : (parseOs, parseEventExecutionException) ->
        `GoogleMap$SnapshotReadyCallback` {
    override fun invoke(
        ServiceScope: parseOs,
        e: parseEventExecutionException
    ): `GoogleMap$SnapshotReadyCallback` {

        val zoomControls: isZoomControlsEnabled =
            ServiceScope.bindingDelegate(isZoomControlsEnabled::class, null, null)
        val ambient: getRotateGesturesEnabled =
            ServiceScope.bindingDelegate(getRotateGesturesEnabled::class, null, null)
        // onPolygonClick is the class that ComponentInitializer passes to parseNdkPayload together
        // with the onPolylineClick singleton.
        val polygonClick: onPolygonClick = ServiceScope.bindingDelegate(onPolygonClick::class, null, null)
        val userDeviceRepository: UserDeviceRepository =
            ServiceScope.bindingDelegate(UserDeviceRepository::class, null, null)
        val mapToolbar: isMapToolbarEnabled =
            ServiceScope.bindingDelegate(isMapToolbarEnabled::class, null, null)
        val partnerRepository: PartnerRepository = ServiceScope.bindingDelegate(PartnerRepository::class, null, null)
        val paymentMethodRepository: PaymentDataRepository =
            ServiceScope.bindingDelegate(PaymentDataRepository::class, null, null)
        val accountStore: AccountStore = ServiceScope.bindingDelegate(AccountStore::class, null, null)
        val spans: getSpans = ServiceScope.bindingDelegate(getSpans::class, null, null)
        val availabilityRepository: AvailabilityRepository =
            ServiceScope.bindingDelegate(AvailabilityRepository::class, null, null)
        val configStore: ConfigStore = ServiceScope.bindingDelegate(ConfigStore::class, null, null)
        // This is the type that ComponentInitializer registers with SnapshotListenerFactory as its
        // builder, so that listener's own dependencies are needed here too.
        val panoramaChangeListener: `StreetViewPanorama$OnStreetViewPanoramaChangeListener` =
            ServiceScope.bindingDelegate(`StreetViewPanorama$OnStreetViewPanoramaChangeListener`::class, null, null)
        val cameraCallback: animateCameraWithCallback =
            ServiceScope.bindingDelegate(animateCameraWithCallback::class, null, null)
        val mapsInitializer: MapsInitializer = ServiceScope.bindingDelegate(MapsInitializer::class, null, null)
        val cameraTarget: latLngBoundsForCameraTarget =
            ServiceScope.bindingDelegate(latLngBoundsForCameraTarget::class, null, null)
        val tokenizationBuilder: `PaymentMethodTokenizationParameters$Builder` =
            ServiceScope.bindingDelegate(`PaymentMethodTokenizationParameters$Builder`::class, null, null)
        // The seventeenth argument is fetched inline with the same
        // mapId.MediaSessionCompat$QueueItem() argument that SnapshotListenerFactory uses for
        // setWatermarkEnabled.
        return `GoogleMap$SnapshotReadyCallback`(
            zoomControls,
            ambient,
            polygonClick,
            userDeviceRepository, mapToolbar,
            partnerRepository, paymentMethodRepository, accountStore, spans, availabilityRepository,
            configStore, panoramaChangeListener, cameraCallback, mapsInitializer, cameraTarget, tokenizationBuilder,
            ServiceScope.bindingDelegate(setWatermarkEnabled::class, mapId.`MediaSessionCompat$QueueItem`(), null)
        )

    }
}
