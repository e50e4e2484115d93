/*
 * Holds gesture state: snapshots pair the base class's enabled and tilt flows, and a LiveData
 * carries the enable task's result.
 */
package o

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.combine

class GestureStateHolder(
    private val setTask: ToolbarSetTask,
    private val enableTask: ToolbarEnableTask,
    config: GestureConfig,
    settings: LocationSettings
) : GestureStateBase(config, settings) {

    private val combined =
        observeState(
            combine(stateFlow(), tiltFlow()) { enabled, tilt ->
                GestureSnapshot(enabled, tilt)
            })

    private val enabledData = UpdatableLiveData<Boolean>()

    init {
        // Runs once per holder, at construction; applyFlag does not refresh enabledData.
        launchWithProgress {
            enabledData.update(enableTask.enable(Unit))
        }
    }

    override fun snapshots(): ObservableState<GestureSnapshot> = combined

    fun enabledState(): LiveData<Boolean> = enabledData

    fun applyFlag(enabled: Boolean) {
        launchWithProgress {
            setTask.setEnabled(enabled)
        }
    }
}
