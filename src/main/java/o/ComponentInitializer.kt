/*
 * Registers seven definitions on a parseDevice: six of Factory kind and one onPolylineClick of
 * Singleton kind. Each follows the same path. A StaticSessionData$AppData is built from
 * parseEventLog.onGetStatsCompleted.rootQualifier(), the target class, a null, a builder lambda,
 * the kind and an empty list. It is then wrapped in a provider, added to the device, and given
 * with the device to CrashlyticsReportJsonTransform. For some definitions that result is passed on
 * to parseEventApp, and for the polyline one also to parseNdkPayload.
 */
package o

internal object ComponentInitializer : (parseDevice) -> Unit {

    /**
     * Lets the object serve as the (parseDevice) -> Unit that createFromAttributes hands to
     * eventToJson.IPackageStatsObserver.
     */
    override fun invoke(device: parseDevice) {
        onGetStatsCompleted(device)
    }

    fun onGetStatsCompleted(device: parseDevice) {
        // The other six definitions use the same argument order; only the class, the builder and
        // the kind change.
        val changeDefinition = `StaticSessionData$AppData`(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            onMyLocationChange::class,
            null,
            ChangeFactory,
            ProviderKind.Factory,
            emptyList()
        )
        val changeProvider = FactoryProvider(changeDefinition)
        device.onGetStatsCompleted(changeProvider)
        // This result is dropped, as it is for the two snapshot definitions; for options, ambient
        // and camera it goes on to parseEventApp.IPackageStatsObserver with null.
        CrashlyticsReportJsonTransform(device, changeProvider)

        val polylineDefinition = `StaticSessionData$AppData`(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            onPolylineClick::class,
            null,
            PolylineClickFactory(),
            ProviderKind.Singleton,
            emptyList()
        )
        // The Singleton definition is wrapped by parseAppExitInfo instead of FactoryProvider. That
        // one object is registered as an InstanceProvider and, under the flag, registered again.
        val polylineInstance = parseAppExitInfo(polylineDefinition)
        val polylineProvider: InstanceProvider<*> = polylineInstance
        device.onGetStatsCompleted(polylineProvider)
        // the module's flag decides whether the single is also handed over on its own
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(polylineInstance)
        }
        // The polyline result goes through parseEventApp and then to parseNdkPayload with
        // onPolygonClick::class, the type that several builders here ask the scope for.
        parseNdkPayload.IPackageStatsObserver(
            parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, polylineInstance), null),
            onPolygonClick::class
        )

        val optionsDefinition = `StaticSessionData$AppData`(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            GoogleMapOptions::class,
            null,
            OptionsFactory(),
            ProviderKind.Factory,
            emptyList()
        )
        val optionsProvider = FactoryProvider(optionsDefinition)
        device.onGetStatsCompleted(optionsProvider)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, optionsProvider), null)

        val ambientDefinition = `StaticSessionData$AppData`(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            ambientEnabled::class,
            null,
            AmbientFactory(),
            ProviderKind.Factory,
            emptyList()
        )
        val ambientProvider = FactoryProvider(ambientDefinition)
        device.onGetStatsCompleted(ambientProvider)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, ambientProvider), null)

        val cameraDefinition = `StaticSessionData$AppData`(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            camera::class,
            null,
            CameraFactory(),
            ProviderKind.Factory,
            emptyList()
        )
        val cameraProvider = FactoryProvider(cameraDefinition)
        device.onGetStatsCompleted(cameraProvider)
        parseEventApp.IPackageStatsObserver(CrashlyticsReportJsonTransform(device, cameraProvider), null)

        val listenerDefinition = `StaticSessionData$AppData`(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            `StreetViewPanorama$OnStreetViewPanoramaChangeListener`::class,
            null,
            SnapshotListenerFactory,
            ProviderKind.Factory,
            emptyList()
        )
        val listenerProvider = FactoryProvider(listenerDefinition)
        device.onGetStatsCompleted(listenerProvider)
        CrashlyticsReportJsonTransform(device, listenerProvider)

        val callbackDefinition = `StaticSessionData$AppData`(
            parseEventLog.onGetStatsCompleted.rootQualifier(),
            `GoogleMap$SnapshotReadyCallback`::class,
            null,
            SnapshotCallbackFactory,
            ProviderKind.Factory,
            emptyList()
        )
        val callbackProvider = FactoryProvider(callbackDefinition)
        device.onGetStatsCompleted(callbackProvider)
        CrashlyticsReportJsonTransform(device, callbackProvider)
    }

}
