package common

import shared.ReloadConfig

/** The amounts the auto-reload sheet offers: when to reload (trigger) and how much. */
class AutoReloadState(config: ReloadConfig) {
    val triggerAmounts: List<Double> = config.autoReloadThresholdAmounts
    val reloadAmounts: List<Double> = config.autoReloadAmounts
}
