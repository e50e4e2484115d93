package app

import kotlinx.coroutines.flow.combine

/**
 * Combines the rotation flag and the tilt result into one [SettingsState].
 */
internal class SettingsFlowPresenter(
    enabled: SettingsSource,
    delegate: ILocationSourceDelegate,
) : BaseSettingsPresenter(enabled, delegate) {
    /**
     * Emits only after both flows have emitted, then again on each change from either.
     */
    override val pages: MapFragment<SettingsState> =
        combine(rotationFlow(), tiltFlow(), ::SettingsState)
            .asState()
}
