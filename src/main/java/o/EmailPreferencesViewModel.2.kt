package o

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

public class EmailPreferencesViewModel(
    private val updateEmailPreferences: UpdateEmailPreferencesUseCase,
    getEmailPreferences: GetEmailPreferencesUseCase,
    locationSource: LocationSource,
    rotateGestures: RotateConfig
) : MapStateBase(rotateGestures, locationSource) {

    private val mapFragment: FlowWrapper<TickSource> =
        toMapFragment(combine(locationFlow(), rotateFlow(), StatsCombiner(null)))

    private val stateFlow = MutableStateFlow<SeedState?>(null)
    private val selectionFlow = MutableStateFlow<Navigation?>(null)

    // Every selection is delivered once; the flow is cleared again as soon as it is seen.
    public val selectedFragment: FlowWrapper<Navigation> =
        toMapFragment(
            selectionFlow
                .onEach { selectionFlow.value = null }
                .filterNotNull()
        )

    /**
     * A new wrapper is built on every read. Nothing is emitted until the first update has
     * finished, because the initial null is filtered out.
     */
    public val stateFragment: FlowWrapper<SeedState>
        get() = toMapFragment(stateFlow.filterNotNull())

    init {
        launchWithProgress(collector = PreferenceFlowLambda(this, getEmailPreferences, null))
    }

    override fun tickFragment(): FlowWrapper<TickSource> = mapFragment

    public fun update(enabled: Navigation) {
        // The update call runs inside execute and its result is turned into a state for
        // collectors.
        execute {
            val applied = updateEmailPreferences.update(enabled)
            // A false result from the update becomes Failure rather than being dropped.
            stateFlow.value = when (applied) {
                true -> SeedState.Success
                else -> SeedState.Failure
            }
        }
    }

}
