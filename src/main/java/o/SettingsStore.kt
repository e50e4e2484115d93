package o

import com.jaldara.emea.base_kmm.data.vo.appsettings.MarketAppSettingsDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Where the market's app settings are kept between fetches. */
interface SettingsStore {
    fun observeMarketSettings(): Flow<MarketAppSettingsDTO?>

    suspend fun latestSettings(): MarketAppSettingsDTO?

    suspend fun saveMarketSettings(settings: MarketAppSettingsDTO)
}

/** Keeps the latest settings for the life of the process (the Realm store waits for its review pieces). */
class MemorySettingsStore : SettingsStore {
    private val settings = MutableStateFlow<MarketAppSettingsDTO?>(null)

    override fun observeMarketSettings(): Flow<MarketAppSettingsDTO?> = settings

    override suspend fun latestSettings(): MarketAppSettingsDTO? = settings.value

    override suspend fun saveMarketSettings(settings: MarketAppSettingsDTO) {
        this.settings.value = settings
    }
}

/** Records an event with a lazily built description. */
fun interface EventLogger {
    fun log(entry: Pair<String, () -> String>)
}
