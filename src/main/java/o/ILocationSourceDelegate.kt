/*
 * Answers a map request with a Boolean flow derived from the observed app settings.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.appsettings.MarketAppSettingsDTO
import kotlinx.coroutines.flow.Flow

class ILocationSourceDelegate(private val settings: AppSettingsSource) :
    UseCase<MapRequest, Flow<Boolean>> {

    override fun execute(map: MapRequest): Flow<Boolean> {
        val flow: Flow<MarketAppSettingsDTO> = settings.observeAppSettings()
        // The settings flow is collected only when the result is collected.
        val settingsFlow =
            SettingsFlow(flow, map)
        return settingsFlow
    }
}
