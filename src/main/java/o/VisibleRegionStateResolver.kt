package o

internal class VisibleRegionStateResolver(
    private val outer: BirthdayStateHolder
) {

    suspend operator fun invoke(state: VisibleRegionState?, enabled: Boolean): VisibleRegionState? {
        if (enabled) {
            // Enabled but nothing known yet: ask the holder to reload.
            if (state == null) outer.refresh()
            return state
        } else {
            // Disabled overrides any incoming state, including null, so no refresh is requested.
            return VisibleRegionState.DISABLED
        }
    }
}
