/*
 * Keeps one market's app settings in a local store, refreshed from a remote API. Construction
 * launches a refresh that skips fetching while stored settings are under two minutes old and
 * retries failures with growing delays. Observers read the store, not the API.
 */
package o

import com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksErrorLinks
import com.jaldara.emea.base_kmm.data.api.errors.model.parsing.PaymentErrorDetailsDTO
import com.jaldara.emea.base_kmm.data.vo.appsettings.MarketAppSettingsDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class SettingsRepository(
    private val platform: String,
    private val settingsStore: SettingsStore,
    private val settingsApi: AppSettingsRepository,
    private val eventLogger: EventLogger,
    internal val marketProvider: common.RegionSettings,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : SettingsSource {

    private val json by lazy(LenientJsonProvider)

    /**
     * Null store emissions are dropped, so collectors wait until settings have been saved.
     */
    override fun observeAppSettings(): Flow<MarketAppSettingsDTO> =
        settingsStore.observeMarketSettings().filterNotNull()

    private var job: Job? = null

    init {
        startRefresh()
    }

    override fun startRefresh() {
        // A running refresh makes this a no-op; a finished job is replaced.
        if (job?.isActive == true) return
        job = scope.launch {
            // Retries with exponential backoff until the settings are fresh or fetched successfully.
            var backoffMs = 1000L
            while (true) {
                try {
                    if (!isFresh()) {
                        fetchSettings()
                    }
                    break
                } catch (e: Throwable) {
                    delay(backoffMs)
                    // Delays run 1 s, 2 s, 4 s and so on.
                    backoffMs *= 2
                }
            }
        }
    }

    suspend fun isFresh(): Boolean {
        val now = Clock.System.now()
        val lastUpdated = settingsStore.latestSettings()?.timestamp
            ?: Instant.DISTANT_PAST
        val elapsed = now - lastUpdated
        // Whole minutes truncate, so 1 min 59 s elapsed still counts as fresh.
        return elapsed.inWholeMinutes < 2
    }

    /**
     * Only this market's entry is saved; if it is missing, the miss is logged and stored settings
     * stay unchanged.
     */
    override suspend fun fetchSettings() {
        val market = marketProvider.marketCode()
        val container = settingsApi.fetchSettings(market, platform)
        val currentMarketSettings = container.appSettings?.markets?.getSettingsForCountry(marketProvider.marketCode())
        currentMarketSettings?.let {
            settingsStore.saveMarketSettings(it)
            // The encoder is passed uninvoked, so the JSON text is produced only when the logger
            // invokes it.
            eventLogger.log("App settings" to AppSettingsJsonEncoder(container))
        } ?: run {
            app.AppLogger.log(MarketNotFoundMessage(this))
        }
    }

    override suspend fun trySend(payload: String) {
        // Failures from the send are caught and discarded, so callers never see them.
        runCatching { settingsApi.sendRequest(payload) }
    }

    override suspend fun resolveErrorLinks(links: StarbucksErrorLinks): com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksErrorDetails? {
        // No payment link means nothing to fetch.
        val link = links.payment ?: return null
        val raw = settingsApi.fetchText(link)
        return json.decodeFromString(PaymentErrorDetailsDTO.serializer(), raw).toNavigation()
    }
}
