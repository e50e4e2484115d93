package o

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class BirthdayStateHolder(
    private val statsType: StatsTypeC,
    private val locations: ProfileLoader,
    private val params: BirthdayParams,
    mapState: ScreenArguments,
    rotateGestures: StateHolderContext,
    locationSource: StateHolderEnvironment,
) : StateHolderBase(rotateGestures, locationSource) {

    override val state: RetainedFlow<ScreenState> = retain(
        combine(
            flow = baseState(),
            flow2 = overlayState(),
            transform = { base, _ ->
                base
            },
        )
    )

    private val mutableLocationState: MutableStateFlow<Birthday?> = MutableStateFlow(value = null)
    val locationState: RetainedFlow<Birthday?> = retain(
        flow = mutableLocationState.onEach {
            // Every location emission, including the initial null, launches another region
            // collection.
            collectRegion()
        },
    )

    private val refreshTrigger: MutableStateFlow<Unit?> = MutableStateFlow(value = null)

    // The trigger is cleared after each emission so it acts as a one-shot event.
    val refresh: RetainedFlow<Unit>
        get() = retain(
            flow = refreshTrigger.onEach {
                refreshTrigger.value = null
            }.filterNotNull(),
        )

    private val loading: RetainedFlow<Boolean> = retain(
        flow = pinnedFlow(operation = Feature.PARTNER_DISCOUNT).onEach { enabled ->
            if (!enabled) {
                // Disabling the feature clears the stored region, so it is not shown again when
                // the feature is re-enabled.
                mutableRegionState.value = null
            }
        }
            .catchErrors()
            .let { flow ->
                flow.stateIn(
                    scope = scopeContext(),
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = false,
                )
            },
    )

    private val mutableRegionState: MutableStateFlow<ProfileData.Item?> = MutableStateFlow(value = null)
    val regionResourceState: RetainedFlow<ProfileData.Item?>
        get() = retain(
            flow = combine(
                flow = mutableRegionState,
                flow2 = pinnedFlow(operation = Feature.PARTNER_DISCOUNT),
                transform = { region, enabled ->
                    if (enabled) region else null
                },
            )
                .catchErrors()
                .let { flow ->
                    flow.stateIn(
                        scope = scopeContext(),
                        started = SharingStarted.WhileSubscribed(),
                        initialValue = null,
                    )
                },
        )

    val regionChanged: RetainedFlow<Boolean>
        get() {
            // This is created on each access, so every caller gets its own baseline. Regions A, A,
            // B give false, false, true.
            var previous: ProfileData.Item? = null
            return retain(
                flow = mutableRegionState.filterNotNull().map { region ->
                    val changed = previous != null && previous != region
                    previous = region
                    changed
                },
            )
        }

    val regionState: RetainedFlow<ProfileData> = retain(
        flow = params.createFlow(query = Unit)
            .flowOn(context = Dispatchers.Default),
    )

    init {
        refreshLocation()
    }

    fun fetchLocation(birthDay: Int, birthMonth: Int): Job = launchWithProgress(progress = { }) {
        val location: Birthday = Birthday(birthDay, birthMonth)
        statsType.save(location = location)
        // This is set only after save returns, so refresh listeners see the stored birthday.
        refreshTrigger.value = Unit
    }

    private fun collectRegion() {
        launchWork {
            // Profiles without an item are skipped and the last region stays.
            params.createFlow(query = Unit).mapNotNull {
                it.item()
            }.collect {
                mutableRegionState.value = it
            }
        }
    }

    private fun refreshLocation() {
        launchWork {
            // A missing profile or birthday yields null. StateFlow ignores a repeat of an equal
            // value, so the region collection is not started again.
            mutableLocationState.value = locations.load(query = Unit)?.birthday()
        }
    }

}
