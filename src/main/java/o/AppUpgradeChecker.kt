/*
 * Decides whether an app upgrade is required. It reads the first emitted app settings and combines
 * the settings' required-upgrade flag with the handler's forced mode, then compares versions.
 */
package o

import kotlinx.coroutines.flow.first
import util.orFalse

internal class AppUpgradeChecker(private val errorLinks: ExternalLinkHandler, private val settings: AppSettingsSource, private val upgradeHandler: UpgradeHandler) : SuspendUseCase<Unit, Boolean> {
    // Any failure while reading the settings or comparing versions means no upgrade is required.
    override suspend fun execute(param: Unit): Boolean = runCatching {
        val appSettings = settings.observeAppSettings().first()
        val upgrade = appSettings.upgrade?.requiredUpgrade
        val isUpgradeRequired = upgrade?.enabled.orFalse() || upgradeHandler.isForced()
        // When forced, the handler's current version is compared; otherwise the settings' minimum
        // version is used, and if that is null or empty the result is false.
        val installedAppVersion = upgradeHandler.currentVersion.takeIf { upgradeHandler.isForced() } ?: upgrade?.minimumAppVersion
        if ((appSettings.upgrade?.requiredUpgrade != null || upgradeHandler.isForced()) && isUpgradeRequired && !installedAppVersion.isNullOrEmpty()) {
            // Returns true only when the comparator ranks the resolved link value below the chosen
            // version.
            VersionComparator.compare(errorLinks.resolve(), installedAppVersion, isToken = true) < 0
        } else {
            false
        }
    }.recoverCatching { false }.getOrDefault(false)
}
