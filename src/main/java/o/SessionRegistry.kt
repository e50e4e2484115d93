/*
 * Builds a dependency-injection host once and fills it with four definitions: a remote source, a
 * repository singleton, a carousel use case and an article adapter. Each definition pairs a
 * factory lambda, which pulls its constructor arguments from a ServiceLocator, with a scope, and
 * is registered on the host passed to registerSessions. The repository is also bound under its
 * interface type, which is the type the use case and adapter factories ask the locator for.
 */
package o

object SessionRegistry {
    /**
     * registerSessions is handed to createDispatcher as a callback, so the definitions are added
     * to the host that call creates.
     */
    private val dispatcher = EventJson.createDispatcher { registerSessions(it) }

    @JvmStatic
    fun getDispatcher(): SessionHost = dispatcher

    /**
     * Only the remote-source factory passes qualifiers: primary for RideVote and secondary for
     * SessionCache. The other factories resolve by class alone, and all four ignore their Params
     * argument.
     */
    private fun registerSessions(device: SessionHost) {
        // 1. Factory for RichContentRemoteSource
        val originalSketch1DeviceFactory: (ServiceLocator, Params) -> RichContentRemoteSource = { os, _ ->
            val primaryKey = QualifierProvider.primary()
            val location: RideVote = os.resolve(RideVote::class, primaryKey, null)
            val click: SessionCache = os.resolve(SessionCache::class, QualifierProvider.secondary(), null)
            CarouselRepository(location, click)
        }

        // 2. Factory for RichContentRepository
        val originalSketch2DeviceFactory: (ServiceLocator, Params) -> RichContentRepositoryImpl = { os, _ ->
            RichContentRepositoryImpl(os.resolve(RichContentRemoteSource::class, null, null))
        }

        // 3. Factory for FirstCarouselUseCase
        val originalSketch3DeviceFactory: (ServiceLocator, Params) -> FirstCarouselUseCase = { os, _ ->
            FirstCarouselUseCase(os.resolve(RichContentRepository::class, null, null))
        }

        // 4. Factory for JsonArticleAdapter
        val originalSketch4DeviceFactory: (ServiceLocator, Params) -> JsonArticleAdapter = { os, _ ->
            JsonArticleAdapter(os.resolve(RichContentRepository::class, null, null))
        }

        // --- REGISTERING THE DEFINITIONS ---

        // 1. Register RichContentRemoteSource
        val registry = StatsSessionWrapper(
            StaticSessionData.AppData(
                DefinitionScopes.qualifier(),
                RichContentRemoteSource::class,
                null,
                originalSketch1DeviceFactory,
                StatsScope.Factory,
                emptyList()
            )
        )
        device.register(registry)
        CrashlyticsReportJsonTransform(device, registry)

        // 2. Register RichContentRepositoryImpl as a singleton bound to RichContentRepository
        val exoplayerRegistry = StatsReportWrapper(
            StaticSessionData.AppData(
                DefinitionScopes.qualifier(),
                RichContentRepositoryImpl::class,
                null,
                originalSketch2DeviceFactory,
                StatsScope.Singleton,
                emptyList()
            )
        )
        device.register(exoplayerRegistry)
        // The repository is the only Singleton definition here, and it is also passed to
        // registerEager when the host reports ready.
        if (device.isReady()) {
            device.registerEager(exoplayerRegistry)
        }
        // Binds the singleton definition to RichContentRepository, the type that the use case and
        // adapter factories resolve with no qualifier.
        SessionIndex.register(
            SessionBuilder.build(CrashlyticsReportJsonTransform(device, exoplayerRegistry), null),
            RichContentRepository::class
        )

        // 3. Register FirstCarouselUseCase
        val useCaseRegistry = StatsSessionWrapper(
            StaticSessionData.AppData(
                DefinitionScopes.qualifier(),
                FirstCarouselUseCase::class,
                null,
                originalSketch3DeviceFactory,
                StatsScope.Factory,
                emptyList()
            )
        )
        device.register(useCaseRegistry)
        SessionBuilder.build(CrashlyticsReportJsonTransform(device, useCaseRegistry), null)

        // 4. Register JsonArticleAdapter
        val adapterRegistry = StatsSessionWrapper(
            StaticSessionData.AppData(
                DefinitionScopes.qualifier(),
                JsonArticleAdapter::class,
                null,
                originalSketch4DeviceFactory,
                StatsScope.Factory,
                emptyList()
            )
        )
        device.register(adapterRegistry)
        SessionBuilder.build(CrashlyticsReportJsonTransform(device, adapterRegistry), null)
    }
}
