package o

import kotlinx.coroutines.flow.combine

class AddressComponents(settingsProvider: SettingsProvider, delegate: ILocationSourceDelegate) :
    SettingsSourceBase(settingsProvider, delegate) {

    override fun settings(): MapFragment<SettingsPair> = combined

    /**
     * Emits only after both flows have emitted once, then again whenever either changes; order
     * maps enabledFlow first.
     */
    private val combined = combineSettings(
        combine(
            enabledFlow(),
            resultFlow()
        ) { scrollEnabled, tiltEnabled ->
            SettingsPair(
                scrollEnabled,
                tiltEnabled
            )
        }
    )
}
