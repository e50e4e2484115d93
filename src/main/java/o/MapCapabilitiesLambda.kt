/*
 * Registers twenty bindings on the given parseDevice, one block per bound class, always in the
 * same order. Each block builds a StaticSessionData.AppData from a registry value, a class key, an
 * optional value from a mapId call, a factory, a ServiceLifetime and an empty parameter list. Data
 * with the Factory lifetime is wrapped in AppDataResolver, data with the Singleton lifetime in
 * parseAppExitInfo, and the wrapper is passed to device.onGetStatsCompleted. Singleton blocks then
 * check the device's no-argument onGetStatsCompleted flag and pass the same holder again when it
 * is true. Each block ends by building a CrashlyticsReportJsonTransform from the device and that
 * wrapper, and the object itself keeps no state.
 */
package o

/**
 * The object implements the function type (parseDevice) -> Unit, so callers run it as
 * MapCapabilitiesLambda(device) or pass it wherever such a function is expected; it has no fields,
 * so repeated calls share nothing except what the device and the globals hold.
 */
internal object MapCapabilitiesLambda: (parseDevice) -> Unit {
    /**
     * The blocks run one after another and none reads a value made by another block. If a cast or
     * constructor throws partway through, the blocks before it have already handed their wrappers
     * to the device and the blocks after it never run.
     */
    override operator fun invoke(device: parseDevice) {
        // enablePanning
        val panningStaticFactory = CreatePanningLambda()
        // The registry value is evaluated afresh in every block instead of being read once and
        // reused. The cast to parseEventDevice throws ClassCastException if the result is any
        // other type, and because it comes before AppData is built, a failed cast leaves nothing
        // from this block on the device.
        val panningStaticRegistry = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        // The lifetime decides the rest of the block. Every Factory block wraps its data in
        // AppDataResolver and has no flag check, and every Singleton block wraps it in
        // parseAppExitInfo and has the flag check, so changing this value without changing the
        // wrapper breaks that pairing.
        val panningStaticLifetime = ServiceLifetime.Factory
        // Every one of the twenty blocks passes an empty parameter list.
        val panningStaticParams = emptyList()
        // AppData takes its arguments by position: registry, class key, the optional third value,
        // factory, lifetime, parameters. Here the third value is null, as it is in the first ten
        // blocks, so this binding is told apart only by its class key enablePanning.
        val panningStaticData = StaticSessionData.AppData(
            panningStaticRegistry,
            enablePanning::class,
            null,
            panningStaticFactory,
            panningStaticLifetime,
            panningStaticParams
        )
        // AppDataResolver holds the data built just above; the same resolver instance is used for
        // both the device call and the transform below.
        val panningAppResolver = AppDataResolver(panningStaticData)
        // The device gets the resolver before the transform is constructed, so the
        // CrashlyticsReportJsonTransform below is built from a device that has already received
        // it.
        device.onGetStatsCompleted(panningAppResolver)
        // In the seven Factory blocks with a null third value, and in the locationSource block,
        // the transform goes to parseEventApp.IPackageStatsObserver with a null second argument.
        // The later blocks build the transform without this call.
        parseEventApp.IPackageStatsObserver(
            CrashlyticsReportJsonTransform(device, panningAppResolver),
            null
        )

        // enableUserNavigation
        val navigationStaticFactory = NavigationFactory()
        // Same registry expression and cast as the panning block; the only inputs that change from
        // block to block are the factory and the class key.
        val navigationStaticRegistry = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val navigationStaticLifetime = ServiceLifetime.Factory
        val navigationStaticParams = emptyList()
        val navigationStaticData = StaticSessionData.AppData(
            navigationStaticRegistry,
            enableUserNavigation::class,
            null,
            navigationStaticFactory,
            navigationStaticLifetime,
            navigationStaticParams
        )
        val navigationAppResolver = AppDataResolver(navigationStaticData)
        // Same order as before: the resolver reaches the device first, then the transform and
        // observer call use the same resolver.
        device.onGetStatsCompleted(navigationAppResolver)
        parseEventApp.IPackageStatsObserver(
            CrashlyticsReportJsonTransform(device, navigationAppResolver),
            null
        )

        // enableZoom
        val zoomStaticFactory = ZoomControlsFactory()
        // As in every block, a ClassCastException here stops the zoom binding and every block
        // after it.
        val zoomStaticRegistry = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val zoomStaticLifetime = ServiceLifetime.Factory
        val zoomStaticParams = emptyList()
        val zoomStaticData = StaticSessionData.AppData(
            zoomStaticRegistry,
            enableZoom::class,
            null,
            zoomStaticFactory,
            zoomStaticLifetime,
            zoomStaticParams
        )
        val zoomAppResolver = AppDataResolver(zoomStaticData)
        // The zoom resolver is a new AppDataResolver instance, separate from the panning and
        // navigation ones, even though the registry, lifetime and parameters are equal.
        device.onGetStatsCompleted(zoomAppResolver)
        parseEventApp.IPackageStatsObserver(
            CrashlyticsReportJsonTransform(device, zoomAppResolver),
            null
        )

        // IProjectionDelegate
        val projectionStaticFactory = CreateProjectionLambda()
        val projectionStaticRegistry = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val projectionStaticLifetime = ServiceLifetime.Factory
        val projectionStaticParams = emptyList()
        // IProjectionDelegate is the class key here; the third value is still null, so one key
        // maps to one entry among the Factory blocks.
        val projectionStaticData = StaticSessionData.AppData(
            projectionStaticRegistry,
            IProjectionDelegate::class,
            null,
            projectionStaticFactory,
            projectionStaticLifetime,
            projectionStaticParams
        )
        val projectionAppResolver = AppDataResolver(projectionStaticData)
        device.onGetStatsCompleted(projectionAppResolver)
        parseEventApp.IPackageStatsObserver(
            CrashlyticsReportJsonTransform(device, projectionAppResolver),
            null
        )

        // enableStreetNames
        val streetNamesStaticFactory = CreateStreetNamesLambda()
        val streetNamesStaticRegistry = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val streetNamesStaticLifetime = ServiceLifetime.Factory
        val streetNamesStaticParams = emptyList()
        val streetNamesStaticData = StaticSessionData.AppData(
            streetNamesStaticRegistry,
            enableStreetNames::class,
            null,
            streetNamesStaticFactory,
            streetNamesStaticLifetime,
            streetNamesStaticParams
        )
        val streetNamesAppResolver = AppDataResolver(streetNamesStaticData)
        // Hands the street-names resolver to the device before the observer step, keeping the
        // order shared by all the Factory blocks.
        device.onGetStatsCompleted(streetNamesAppResolver)
        parseEventApp.IPackageStatsObserver(
            CrashlyticsReportJsonTransform(device, streetNamesAppResolver),
            null
        )

        // setPositionWithID
        val positionWithIdFactory = CreatePositionWithIdLambda()
        val positionWithIdRegistry = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val positionWithIdLifetime = ServiceLifetime.Factory
        val positionWithIdParams = emptyList()
        // The class key is setPositionWithID, and the factory is the one created at the start of
        // this block.
        val positionWithIdData = StaticSessionData.AppData(
            positionWithIdRegistry,
            setPositionWithID::class,
            null,
            positionWithIdFactory,
            positionWithIdLifetime,
            positionWithIdParams
        )
        val positionWithIdAppResolver = AppDataResolver(positionWithIdData)
        device.onGetStatsCompleted(positionWithIdAppResolver)
        parseEventApp.IPackageStatsObserver(
            CrashlyticsReportJsonTransform(device, positionWithIdAppResolver),
            null
        )

        // setPositionWithSource
        val positionWithSourceFactory = CreatePositionWithSourceLambda()
        val positionWithSourceRegistry = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val positionWithSourceLifetime = ServiceLifetime.Factory
        val positionWithSourceParams = emptyList()
        // setPositionWithSource is the last of the seven consecutive Factory blocks; after it,
        // Singleton blocks follow until the final Function0 block.
        val positionWithSourceData = StaticSessionData.AppData(
            positionWithSourceRegistry,
            setPositionWithSource::class,
            null,
            positionWithSourceFactory,
            positionWithSourceLifetime,
            positionWithSourceParams
        )
        val positionWithSourceAppResolver = AppDataResolver(positionWithSourceData)
        device.onGetStatsCompleted(positionWithSourceAppResolver)
        parseEventApp.IPackageStatsObserver(
            CrashlyticsReportJsonTransform(device, positionWithSourceAppResolver),
            null
        )

        // ILocationSourceDelegate, single instance
        val locationSourceFactory = CreateLocationSourceLambda()
        val locationSourceRegistry = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        // This is the first block with the Singleton lifetime, which is why the data below goes
        // into parseAppExitInfo instead of AppDataResolver.
        val locationSourceLifetime = ServiceLifetime.Singleton
        val locationSourceParams = emptyList()
        val locationSourceData = StaticSessionData.AppData(
            locationSourceRegistry,
            ILocationSourceDelegate::class,
            null,
            locationSourceFactory,
            locationSourceLifetime,
            locationSourceParams
        )
        // parseAppExitInfo wraps Singleton data, and the result serves both as the resolver and as
        // the holder.
        val locationSourceHolder = parseAppExitInfo(locationSourceData)
        // This is the same reference as the holder, not a copy. When the flag below is true, the
        // device therefore receives the identical object twice: once here and once inside the if.
        val locationSourceResolver = locationSourceHolder
        // The flag is read only after this call, so the check below sees the device as it is after
        // the resolver has been handed over.
        device.onGetStatsCompleted(locationSourceResolver)
        // Single-instance holders are handed over once more when the flag of the device is set
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(locationSourceHolder)
        }
        // The locationSource block is the only Singleton block whose transform is passed to
        // parseEventApp.IPackageStatsObserver.
        parseEventApp.IPackageStatsObserver(
            CrashlyticsReportJsonTransform(device, locationSourceResolver),
            null
        )

        // rotateGesturesEnabled, single instance
        val rotateGestureStaticFactory = GestureSettingsFactory
        val rotateGestureStaticRegistry = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        // Singleton lifetime, so the block uses a parseAppExitInfo holder and ends with the flag
        // check.
        val rotateGestureStaticLifetime = ServiceLifetime.Singleton
        val rotateGestureStaticParams = emptyList()
        val rotateGestureStaticData = StaticSessionData.AppData(
            rotateGestureStaticRegistry,
            rotateGesturesEnabled::class,
            null,
            rotateGestureStaticFactory,
            rotateGestureStaticLifetime,
            rotateGestureStaticParams
        )
        val rotateGestureStaticHolder = parseAppExitInfo(rotateGestureStaticData)
        val rotateGestureStaticResolver = rotateGestureStaticHolder
        device.onGetStatsCompleted(rotateGestureStaticResolver)
        // The flag is read again in every Singleton block rather than once for the method, so a
        // device whose flag changes between blocks gets a second hand-over only in the blocks
        // where it reads true.
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(rotateGestureStaticHolder)
        }
        CrashlyticsReportJsonTransform(device, rotateGestureStaticResolver)

        // MapLifecycleDelegate, single instance
        val mapLifecycleStaticFactory = CreateLifecycleDelegateLambda
        val mapLifecycleStaticRegistry = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val mapLifecycleStaticLifetime = ServiceLifetime.Singleton
        val mapLifecycleStaticParams = emptyList()
        val mapLifecycleStaticData = StaticSessionData.AppData(
            mapLifecycleStaticRegistry,
            MapLifecycleDelegate::class,
            null,
            mapLifecycleStaticFactory,
            mapLifecycleStaticLifetime,
            mapLifecycleStaticParams
        )
        val mapLifecycleStaticHolder = parseAppExitInfo(mapLifecycleStaticData)
        val mapLifecycleStaticResolver = mapLifecycleStaticHolder
        device.onGetStatsCompleted(mapLifecycleStaticResolver)
        // Here the flag is stored in a local before the if. It is still read once and only after
        // the resolver was passed, so the behaviour matches the inline checks in the other
        // Singleton blocks.
        val registerHolder = device.onGetStatsCompleted()
        if (registerHolder) {
            device.onGetStatsCompleted(mapLifecycleStaticHolder)
        }
        CrashlyticsReportJsonTransform(device, mapLifecycleStaticResolver)

        // StreetViewPanoramaFragment, keyed by mapId.onTransact()
        val streetViewSourceDevice = mapId.onTransact() as parseEventDevice
        val streetViewStaticFactoryOnTransact = CreateStreetViewFragmentLambda
        val streetViewStaticRegistryOnTransact = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val streetViewStaticLifetimeOnTransact = ServiceLifetime.Singleton
        val streetViewStaticParamsOnTransact = emptyList()
        // The same class key, StreetViewPanoramaFragment, appears in three blocks; the third value
        // and the factory are the arguments that differ between them, while the registry, lifetime
        // and empty parameters are the same.
        val streetViewStaticDataOnTransact = StaticSessionData.AppData(
            streetViewStaticRegistryOnTransact,
            StreetViewPanoramaFragment::class,
            streetViewSourceDevice,
            streetViewStaticFactoryOnTransact,
            streetViewStaticLifetimeOnTransact,
            streetViewStaticParamsOnTransact
        )
        // A new holder is made for each keyed block, so the three StreetViewPanoramaFragment
        // entries never share a parseAppExitInfo instance.
        val streetViewStaticHolderOnTransact = parseAppExitInfo(streetViewStaticDataOnTransact)
        val streetViewStaticResolverOnTransact = streetViewStaticHolderOnTransact
        device.onGetStatsCompleted(streetViewStaticResolverOnTransact)
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(streetViewStaticHolderOnTransact)
        }
        CrashlyticsReportJsonTransform(device, streetViewStaticResolverOnTransact)

        // StreetViewPanoramaFragment, keyed by mapId.MediaMetadataCompat()
        val streetViewSourceDeviceAsBinder = mapId.MediaMetadataCompat() as parseEventDevice
        val streetViewStaticFactoryAsBinder = FragmentFactory
        val streetViewStaticRegistryAsBinder = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val streetViewStaticLifetimeAsBinder = ServiceLifetime.Singleton
        val streetViewStaticParamsAsBinder = emptyList()
        val streetViewStaticDataAsBinder = StaticSessionData.AppData(
            streetViewStaticRegistryAsBinder,
            StreetViewPanoramaFragment::class,
            streetViewSourceDeviceAsBinder,
            streetViewStaticFactoryAsBinder,
            streetViewStaticLifetimeAsBinder,
            streetViewStaticParamsAsBinder
        )
        val streetViewStaticHolderAsBinder = parseAppExitInfo(streetViewStaticDataAsBinder)
        val streetViewStaticResolverAsBinder = streetViewStaticHolderAsBinder
        device.onGetStatsCompleted(streetViewStaticResolverAsBinder)
        // As in every Singleton block, the flag check passes the same holder that was just used as
        // the resolver.
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(streetViewStaticHolderAsBinder)
        }
        CrashlyticsReportJsonTransform(device, streetViewStaticResolverAsBinder)

        // StreetViewPanoramaFragment, keyed by mapId.threadFor6_6()
        val streetViewSourceDevice6_6 = mapId.threadFor6_6() as parseEventDevice
        val streetViewStaticFactory6_6 = StreetViewFragmentFactory
        val streetViewStaticRegistry6_6 = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val streetViewStaticLifetime6_6 = ServiceLifetime.Singleton
        val streetViewStaticParams6_6 = emptyList()
        val streetViewStaticData6_6 = StaticSessionData.AppData(
            streetViewStaticRegistry6_6,
            StreetViewPanoramaFragment::class,
            streetViewSourceDevice6_6,
            streetViewStaticFactory6_6,
            streetViewStaticLifetime6_6,
            streetViewStaticParams6_6
        )
        val streetViewStaticHolder6_6 = parseAppExitInfo(streetViewStaticData6_6)
        val streetViewStaticResolver6_6 = streetViewStaticHolder6_6
        device.onGetStatsCompleted(streetViewStaticResolver6_6)
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(streetViewStaticHolder6_6)
        }
        CrashlyticsReportJsonTransform(device, streetViewStaticResolver6_6)

        // onStreetViewPanoramaClick, keyed by mapId.PackageStats()
        val streetViewSourcePackageStats = mapId.PackageStats() as parseEventDevice
        val streetViewStaticFactoryPackageStats = ClickFactory
        val streetViewStaticRegistryPackageStats = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val streetViewStaticLifetimePackageStats = ServiceLifetime.Singleton
        val streetViewStaticParamsPackageStats = emptyList()
        val streetViewStaticDataPackageStats = StaticSessionData.AppData(
            streetViewStaticRegistryPackageStats,
            onStreetViewPanoramaClick::class,
            streetViewSourcePackageStats,
            streetViewStaticFactoryPackageStats,
            streetViewStaticLifetimePackageStats,
            streetViewStaticParamsPackageStats
        )
        val streetViewStaticHolderPackageStats = parseAppExitInfo(streetViewStaticDataPackageStats)
        val streetViewStaticResolverPackageStats = streetViewStaticHolderPackageStats
        device.onGetStatsCompleted(streetViewStaticResolverPackageStats)
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(streetViewStaticHolderPackageStats)
        }
        CrashlyticsReportJsonTransform(device, streetViewStaticResolverPackageStats)

        // onStreetViewPanoramaClick, keyed by mapId.MediaDescriptionCompat()
        val streetViewSourceMediaDescription = mapId.MediaDescriptionCompat() as parseEventDevice
        val streetViewStaticFactoryMediaDescription = StreamingBundleFactory
        val streetViewStaticRegistryMediaDescription = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val streetViewStaticLifetimeMediaDescription = ServiceLifetime.Singleton
        val streetViewStaticParamsMediaDescription = emptyList()
        val streetViewStaticDataMediaDescription = StaticSessionData.AppData(
            streetViewStaticRegistryMediaDescription,
            onStreetViewPanoramaClick::class,
            streetViewSourceMediaDescription,
            streetViewStaticFactoryMediaDescription,
            streetViewStaticLifetimeMediaDescription,
            streetViewStaticParamsMediaDescription
        )
        val streetViewStaticHolderMediaDescription = parseAppExitInfo(streetViewStaticDataMediaDescription)
        val streetViewStaticResolverMediaDescription = streetViewStaticHolderMediaDescription
        device.onGetStatsCompleted(streetViewStaticResolverMediaDescription)
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(streetViewStaticHolderMediaDescription)
        }
        CrashlyticsReportJsonTransform(device, streetViewStaticResolverMediaDescription)

        // setWatermarkEnabled, keyed by mapId.MediaSessionCompatQueueItem()
        val streetViewSourceQueueItem = mapId.MediaSessionCompatQueueItem() as parseEventDevice
        // MapTypeFactory is an object reference used directly, like the other factories in the
        // Singleton blocks, rather than a new instance made with parentheses.
        val streetViewStaticFactoryQueueItem = MapTypeFactory
        val streetViewStaticRegistryQueueItem = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val streetViewStaticLifetimeQueueItem = ServiceLifetime.Singleton
        val streetViewStaticParamsQueueItem = emptyList()
        val streetViewStaticDataQueueItem = StaticSessionData.AppData(
            streetViewStaticRegistryQueueItem,
            setWatermarkEnabled::class,
            streetViewSourceQueueItem,
            streetViewStaticFactoryQueueItem,
            streetViewStaticLifetimeQueueItem,
            streetViewStaticParamsQueueItem
        )
        val streetViewStaticHolderQueueItem = parseAppExitInfo(streetViewStaticDataQueueItem)
        val streetViewStaticResolverQueueItem = streetViewStaticHolderQueueItem
        device.onGetStatsCompleted(streetViewStaticResolverQueueItem)
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(streetViewStaticHolderQueueItem)
        }
        CrashlyticsReportJsonTransform(device, streetViewStaticResolverQueueItem)

        // RealmErrorReporter, keyed by mapId.threadFor7_2()
        val streetViewSourceDevice7_2 = mapId.threadFor7_2() as parseEventDevice
        val streetViewStaticFactory7_2 = CapabilityProvider
        val streetViewStaticRegistry7_2 = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val streetViewStaticLifetime7_2 = ServiceLifetime.Singleton
        val streetViewStaticParams7_2 = emptyList()
        // RealmErrorReporter is keyed by mapId.threadFor7_2() and is the only block for that type.
        val streetViewStaticData7_2 = StaticSessionData.AppData(
            streetViewStaticRegistry7_2,
            RealmErrorReporter::class,
            streetViewSourceDevice7_2,
            streetViewStaticFactory7_2,
            streetViewStaticLifetime7_2,
            streetViewStaticParams7_2
        )
        val streetViewStaticHolder7_2 = parseAppExitInfo(streetViewStaticData7_2)
        val streetViewStaticResolver7_2 = streetViewStaticHolder7_2
        // Same order as the other keyed Singleton blocks: hand over, read the flag, hand over
        // again if it is set, then build the transform.
        device.onGetStatsCompleted(streetViewStaticResolver7_2)
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(streetViewStaticHolder7_2)
        }
        CrashlyticsReportJsonTransform(device, streetViewStaticResolver7_2)

        // onStreetViewPanoramaClick, keyed by mapId.threadFor6_2()
        val streetViewSourceDevice6_2 = mapId.threadFor6_2() as parseEventDevice
        val streetViewStaticFactory6_2 = ClientFactory
        val streetViewStaticRegistry6_2 = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val streetViewStaticLifetime6_2 = ServiceLifetime.Singleton
        val streetViewStaticParams6_2 = emptyList()
        val streetViewStaticData6_2 = StaticSessionData.AppData(
            streetViewStaticRegistry6_2,
            onStreetViewPanoramaClick::class,
            streetViewSourceDevice6_2,
            streetViewStaticFactory6_2,
            streetViewStaticLifetime6_2,
            streetViewStaticParams6_2
        )
        val streetViewStaticHolder6_2 = parseAppExitInfo(streetViewStaticData6_2)
        val streetViewStaticResolver6_2 = streetViewStaticHolder6_2
        device.onGetStatsCompleted(streetViewStaticResolver6_2)
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(streetViewStaticHolder6_2)
        }
        CrashlyticsReportJsonTransform(device, streetViewStaticResolver6_2)

        // onStreetViewPanoramaClick, keyed by mapId.IPackageStatsObserverStub()
        val streetViewSourceDeviceStub = mapId.IPackageStatsObserverStub() as parseEventDevice
        val streetViewStaticFactoryStub = ViewClickFactory
        val streetViewStaticRegistryStub = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        val streetViewStaticLifetimeStub = ServiceLifetime.Singleton
        val streetViewStaticParamsStub = emptyList()
        val streetViewStaticDataStub = StaticSessionData.AppData(
            streetViewStaticRegistryStub,
            onStreetViewPanoramaClick::class,
            streetViewSourceDeviceStub,
            streetViewStaticFactoryStub,
            streetViewStaticLifetimeStub,
            streetViewStaticParamsStub
        )
        val streetViewStaticHolderStub = parseAppExitInfo(streetViewStaticDataStub)
        val streetViewStaticResolverStub = streetViewStaticHolderStub
        device.onGetStatsCompleted(streetViewStaticResolverStub)
        if (device.onGetStatsCompleted()) {
            device.onGetStatsCompleted(streetViewStaticHolderStub)
        }
        CrashlyticsReportJsonTransform(device, streetViewStaticResolverStub)

        // Function0, keyed by mapId.ParcelableVolumeInfo()
        val optionsProviderSourceDevice = mapId.ParcelableVolumeInfo() as parseEventDevice
        val optionsProviderStaticFactory = OptionsProviderFactory
        val optionsProviderStaticRegistry = parseEventLog.onGetStatsCompleted.bindingDelegate() as parseEventDevice
        // The lifetime returns to Factory here, so the data is wrapped in AppDataResolver and no
        // flag check follows.
        val optionsProviderStaticLifetime = ServiceLifetime.Factory
        val optionsProviderStaticParams = emptyList()
        val optionsProviderStaticData = StaticSessionData.AppData(
            optionsProviderStaticRegistry,
            Function0::class,
            optionsProviderSourceDevice,
            optionsProviderStaticFactory,
            optionsProviderStaticLifetime,
            optionsProviderStaticParams
        )
        // As in the first seven blocks, AppDataResolver wraps the data; it is not passed through
        // parseAppExitInfo and never goes to the device a second time.
        val optionsProviderStaticResolver = AppDataResolver(optionsProviderStaticData)
        // This is the last hand-over to the device. Every binding in this method has reached the
        // device by the time the final transform is built.
        device.onGetStatsCompleted(optionsProviderStaticResolver)
        CrashlyticsReportJsonTransform(device, optionsProviderStaticResolver)
    }
}
