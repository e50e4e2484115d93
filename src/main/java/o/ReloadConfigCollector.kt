/*
 * Suspends while collecting the ConfigRepository config flow taken from the scope. Null configs
 * are skipped, and every remaining config is passed to a SettingsFlowUpdater built over the given
 * state flows and tweaks. collectLatest cancels an update still in progress once a newer config is
 * emitted.
 */
package o

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun ReloadConfigCollector(os: Scope,
        starsInOrderJourney: MutableStateFlow<Boolean>,
        tweaks: Tweaks,
        transactionHistoryMaintenance: MutableStateFlow<Boolean>,
        supportsFavoriteStores: MutableStateFlow<Boolean>,
        clearBasketEnabled: MutableStateFlow<Boolean>,
        reloadAmounts: MutableStateFlow<List<Double>>,
        autoReloadAmounts: MutableStateFlow<List<Double>>,
        autoReloadThresholdAmounts: MutableStateFlow<List<Double>>) {
  // The repository is looked up only once, when collection starts.
  os.get<ConfigRepository>(ConfigRepository::class, null, null).configFlow().filterNotNull().collectLatest(SettingsFlowUpdater(starsInOrderJourney, tweaks, transactionHistoryMaintenance, supportsFavoriteStores, clearBasketEnabled, reloadAmounts, autoReloadAmounts, autoReloadThresholdAmounts))
}
