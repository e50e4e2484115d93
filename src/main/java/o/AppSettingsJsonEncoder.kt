/*
 * Lazily renders a settings container as indented JSON text when invoked.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.appsettings.AppSettingsContainerDTO
import kotlinx.serialization.json.Json

internal class AppSettingsJsonEncoder(
    private val containerVO: AppSettingsContainerDTO
) : () -> String {

    override fun invoke(): String {
        // A new Json instance is built on each call.
        val json = Json(builderAction = PrettyJsonConfig)
        return json.encodeToString(AppSettingsContainerDTO.serializer(), containerVO)
    }
}
