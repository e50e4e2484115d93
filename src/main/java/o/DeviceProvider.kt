/*
 * One parseDevice is built when the object initializes and is the only value getDevice returns.
 * Its callback wraps a RichContentArticleViewModel definition in a StatsSessionWrapper, passes
 * that wrapper to the device, then builds a CrashlyticsReportJsonTransform from both.
 */
package o

object DeviceProvider {

    /**
     * The lambda takes the parseDevice it is given and forwards it to onGetStatsCompleted.
     */
    private val statsDevice: parseDevice = IPackageStatsObserver { device -> onGetStatsCompleted(device) }

    @JvmStatic
    fun getDevice(): parseDevice = statsDevice

    private fun onGetStatsCompleted(device: parseDevice) {
        // Registers a factory for RichContentArticleViewModel whose dependencies are resolved from the scope
        val appData = StaticSessionData.AppData(
            parseEventLog.onGetStatsCompleted.getDefaultDevice(),
            RichContentArticleViewModel::class,
            null,
            { os: parseOs, _: parseEventExecutionException ->
                val sessionListener: setOnStreetViewPanoramaChangeListener =
                    os.resolve(setOnStreetViewPanoramaChangeListener::class, null, null)
                val articleFetchAdapter: ArticleFetchAdapter = os.resolve(ArticleFetchAdapter::class, null, null)
                val chipIconEnabled: setChipIconEnabled = os.resolve(setChipIconEnabled::class, null, null)
                val rotateGestures: rotateGesturesEnabled = os.resolve(rotateGesturesEnabled::class, null, null)
                val panoramaChangeListener: StreetViewPanorama.OnStreetViewPanoramaChangeListener =
                    os.resolve(StreetViewPanorama.OnStreetViewPanoramaChangeListener::class, null, null)
                val tileOverlay: TileOverlay = os.resolve(TileOverlay::class, null, null)
                val locationSourceDelegate: ILocationSourceDelegate =
                    os.resolve(ILocationSourceDelegate::class, null, null)
                // Arguments are positional: rotateGestures goes third and chipIconEnabled fourth,
                // the reverse of the order they are resolved in, so keep this list matched to the
                // constructor when changing either.
                RichContentArticleViewModel(
                    sessionListener,
                    articleFetchAdapter,
                    rotateGestures,
                    chipIconEnabled,
                    panoramaChangeListener,
                    locationSourceDelegate,
                    tileOverlay
                )
            },
            StatsScope.Factory,
            emptyList()
        )
        val reportWrapper: StatsSession = StatsSessionWrapper(appData)
        // The same wrapper object goes to the device first and then to
        // CrashlyticsReportJsonTransform, whose result is not kept.
        device.onGetStatsCompleted(reportWrapper)
        CrashlyticsReportJsonTransform(device, reportWrapper)
    }

}
