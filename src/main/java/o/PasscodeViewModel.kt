package o

import androidx.lifecycle.LiveData
import kotlinx.coroutines.runBlocking

class PasscodeViewModel(
    private val holder: app.PasscodeHolder,
    private val awaitTask: o.TileAwaitTask,
    private val loadTask: o.TileLoadTask,
    private val verifier: o.StatsLoader,
    private val navigator: o.TileCountTask,
    rotateGesturesState: app.RotateGesturesState,
    streetViewChangeListener: app.StreetViewChangeListener,
    chipIconState: app.ChipIconState,
    panoramaChangeListener: app.PanoramaChangeListener,
    locationSourceState: app.LocationSourceState,
    overlayState: app.OverlayState
) : o.SessionController(
    streetViewChangeListener,
    panoramaChangeListener,
    chipIconState,
    overlayState,
    rotateGesturesState,
    locationSourceState
) {
    private val resetSignal = app.ValueLiveData<Unit>()
    private val lockedState = app.ValueLiveData<Boolean>()
    private var passcode: String? = null

    fun resetEvent(): LiveData<Unit> = resetSignal

    fun observeLockedState(): app.ValueLiveData<Boolean> = lockedState

    fun updatePasscode(value: String?) {
        passcode = value
    }

    fun isHolderSet(): Boolean = holder.isSet()

    /**
     * Blocks the calling thread until the count is read.
     */
    fun currentCount(): Int = runBlocking { navigator.count(Unit) }

    fun checkPasscode(passcode: String): Boolean {
        val isValid = isPasscodeValid(passcode)
        if (!isValid) return isValid
        // Returns before the await and clear below finish.
        launchWithProgress(
            setVisible = true
        ) {
            awaitTask.await(Unit)
            holder.clear()
        }
        return isValid
    }

    fun resetPasscode() {
        launchWithProgress(
            setVisible = true
        ) {
            awaitTask.await(Unit)
            holder.clear()
        }
    }

    fun submit(currentPin: String): Boolean {
        // No pin matches until updatePasscode sets a non-null value.
        val matches = currentPin == passcode
        if (matches) {
            launchAction {
                verifier.loadStats(currentPin)
                // Fires only after loadStats returns; the holder is cleared last.
                resetSignal.update(Unit)
                holder.clear()
            }
        }
        return matches
    }

    fun attemptUnlock(passcode: String): Boolean {
        val isValid = isPasscodeValid(passcode)
        if (isValid) {
            launchAction {
                awaitTask.await(Unit)
                // Unlike submit, passes null and leaves the holder set.
                verifier.loadStats(null)
                resetSignal.update(Unit)
            }
        }
        return isValid
    }

    /**
     * On a mismatch the counter update is only launched, so false returns before it runs.
     */
    private fun isPasscodeValid(passcode: String): Boolean {
        val isValid = holder.matches(passcode)
        if (!isValid) {
            launchAction {
                val current = navigator.count(Unit)
                // One attempt fewer; a negative count resets to zero
                val nextValue = if (current < 0) 0 else current - 1
                // A count of 2 gives 1, which sets the locked state and loads 1; a count of 1
                // gives 0, which only shows progress.
                when (nextValue) {
                    0 -> setProgressVisible()
                    1 -> {
                        lockedState.update(true)
                        loadTask.load(nextValue)
                    }
                    else -> loadTask.load(nextValue)
                }
            }
        }
        return isValid
    }

    override fun onCleared() {
        super.onCleared()
        verifier.release()
    }
}
