package o

import com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksErrorLinks
import com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksErrorDetails
import com.jaldara.emea.base_kmm.data.vo.appsettings.MarketAppSettingsDTO
import kotlinx.coroutines.flow.Flow

/** The market's app settings: kept fresh from the backend and observed by the screens. */
interface SettingsSource {
    fun observeAppSettings(): Flow<MarketAppSettingsDTO>

    fun startRefresh()

    suspend fun fetchSettings()

    suspend fun trySend(payload: String)

    suspend fun resolveErrorLinks(links: StarbucksErrorLinks): StarbucksErrorDetails?
}
