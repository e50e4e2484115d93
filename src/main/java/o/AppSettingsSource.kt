package o

import com.jaldara.emea.base_kmm.data.vo.appsettings.MarketAppSettingsDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The market's app settings as the backend answers them. */
fun interface AppSettingsSource {
    fun observeAppSettings(): Flow<MarketAppSettingsDTO>
}

/** The installed app's version. */
fun interface ExternalLinkHandler {
    fun resolve(): String
}

/** A forced upgrade (to a given version) for trying the upgrade path; none is forced here. */
interface UpgradeHandler {
    val currentVersion: String?

    fun isForced(): Boolean
}

/** Compares dotted versions number by number ("8.9.4192" < "8.10"); a part that is not a number counts as 0. */
object VersionComparator {
    fun compare(version: String, other: String, isToken: Boolean): Int {
        val versionParts = version.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val otherParts = other.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(versionParts.size, otherParts.size)) {
            val diff = versionParts.getOrElse(i) { 0 } - otherParts.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }
}

/**
 * The session events every screen's session controller listens to: a required upgrade of the app,
 * checked against the backend's settings when the screen's session starts (it then shows the
 * force-update dialog).
 */
internal class UpgradeEvents(checker: AppUpgradeChecker) : SessionEvents, Flow<Unit> by flow({
    if (checker.execute(Unit)) emit(Unit)
})

/** The GB market's settings from the backend. */
class MarketSettingsSource(private val settings: AppSettingsRepository, private val market: String) : AppSettingsSource {
    override fun observeAppSettings(): Flow<MarketAppSettingsDTO> = flow {
        settings.fetchSettings(market, "en").appSettings?.markets?.gbSettings?.let { emit(it) }
    }
}
