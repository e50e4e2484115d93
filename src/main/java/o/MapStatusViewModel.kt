/*
 * Exposes map screen status to the UI as flows and LiveData built from injected use cases. Compass
 * state merges loadingFlow and errorFlow. enabledFlow stays silent until cartClearer.clear returns
 * during construction. statusText streams from birthdayParams, while titleText changes only when
 * refreshStatus is called. Toolbar changes go through setEnabled, and each launched coroutine runs
 * via launchWithProgress.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MapStatusViewModel(
    private val birthdayParams: BirthdayParams,
    private val toolbarEnabler: ToolbarEnabler,
    private val toolbarEnabledHandler: ToolbarEnabledHandler,
    private val cartClearer: CartClearer,
    stateHandle: SavedStateHandleWrapper,
    deviceInfo: DeviceInfo,
    clearBasketEnabled: ClearBasketEnabled
) : BaseViewModel(stateHandle, deviceInfo) {
    private val compassState = combine(loadingFlow, errorFlow) { isLoading, error ->
        CompassEnabled(isLoading, error)
    }
        .asMapState()

    private val enabledSubject = StateLiveData<Boolean>()

    /**
     * Null means no result yet, and filterNotNull keeps enabledFlow from emitting until the clear
     * call in init stores one.
     */
    private val enabledState = MutableStateFlow<Boolean?>(null)

    val enabledFlow = enabledState
        .filterNotNull()
        .asMapState()

    val statusText: LiveData<String> =
        birthdayParams.params(Unit)
            .map { slugInService -> slugInService?.text.orEmpty() }
            .flowOn(Dispatchers.Default)
            .asLiveData()

    private val statusSource = StateLiveData<String>()

    val titleText: LiveData<String> = statusSource

    /**
     * True only if either feature flag is on and basket clearing is enabled; for example, MOP_CARD
     * false, SVCSupport true and enabled false gives false.
     */
    val visibleFlow = combine(
        deviceInfo.deviceType(FeatureFlag.MOP_CARD),
        deviceInfo.deviceType(FeatureFlag.SVCSupport),
        Boolean::or
    )
        .map { permission -> permission && clearBasketEnabled.enabled }
        .asMapState()

    init {
        // This is the only write to enabledSubject, a one-time synchronous read, so setEnabled
        // does not update enabledLiveData.
        enabledSubject.update(toolbarEnabledHandler.isEnabled(Unit))
        launchWithProgress {
            enabledState.value = cartClearer.clear(Unit)
        }
    }

    override fun getCompassEnabled(): MapState<CompassEnabled> = compassState

    val enabledLiveData: LiveData<Boolean> get() = enabledSubject

    fun refreshStatus() {
        launchWithProgress {
            // first() takes a single snapshot, so titleText updates once per call, and a null
            // status publishes an empty string.
            val status = birthdayParams.params(Unit).first()
            statusSource.publish(status?.title.orEmpty())
        }
    }

    fun setEnabled(enabled: Boolean) {
        launchWithProgress {
            toolbarEnabler.setEnabled(enabled)
        }
    }
}
