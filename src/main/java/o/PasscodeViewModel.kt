/*
 * Drives a passcode screen by checking entered codes against the holder, counting down the
 * remaining attempts on failures and signalling observers on success. Every failed check through
 * checkPasscode or attemptUnlock goes through isPasscodeValid, which reads the count, lowers it
 * and then either stores it, marks the locked state when one attempt is left, or logs out at zero.
 * The follow-up work after a success runs in launched blocks, so the Boolean result comes back
 * before that work finishes. submit compares against a code given earlier through updatePasscode.
 */
package o

import androidx.lifecycle.LiveData
import kotlinx.coroutines.runBlocking

class PasscodeViewModel(
    private val holder: app.PasscodeHolder,
    private val resetTask: o.PasscodeAttemptsResetTask,
    private val setTask: o.PasscodeAttemptsSetTask,
    private val verifier: o.StatsLoader,
    private val countTask: o.PasscodeAttemptsCountTask,
    analytics: analytics.AnalyticsTracker,
    session: o.SessionCheck,
    sessionEvents: o.SessionEvents,
    logout: o.LogoutHandler,
    features: app.FeatureRepository,
    flags: o.FlagChecker
) : o.SessionController(
    session,
    logout,
    sessionEvents,
    flags,
    analytics,
    features
) {
    private val resetSignal = o.EventLiveData<Unit>()
    private val lockedState = o.EventLiveData<Boolean>()
    /**
     * Set only by updatePasscode; while it is null, submit never matches, because currentPin is
     * non-null.
     */
    private var passcode: String? = null

    fun resetEvent(): LiveData<Unit> = resetSignal

    fun observeLockedState(): o.EventLiveData<Boolean> = lockedState

    fun updatePasscode(value: String?) {
        passcode = value
    }

    fun isHolderSet(): Boolean = holder.isSet()

    /**
     * runBlocking holds the calling thread until the count task returns.
     */
    fun currentCount(): Int = runBlocking { countTask.count(Unit) }

    fun checkPasscode(passcode: String): Boolean {
        val isValid = isPasscodeValid(passcode)
        // A wrong code returns false and leaves the holder set; the attempt counter is handled
        // inside isPasscodeValid.
        if (!isValid) return isValid
        launchWithProgress {
            resetTask.reset(Unit)
            holder.clear()
        }
        return isValid
    }

    fun resetPasscode() {
        launchWithProgress {
            resetTask.reset(Unit)
            holder.clear()
        }
    }

    fun submit(currentPin: String): Boolean {
        val matches = currentPin == passcode
        if (matches) {
            // The method returns true before the load, reset signal and clear inside this block
            // run.
            launch {
                verifier.load(currentPin)
                resetSignal.update(Unit)
                holder.clear()
            }
        }
        return matches
    }

    fun attemptUnlock(passcode: String): Boolean {
        val isValid = isPasscodeValid(passcode)
        if (isValid) {
            launch {
                resetTask.reset(Unit)
                verifier.load(null)
                resetSignal.update(Unit)
            }
        }
        return isValid
    }

    private fun isPasscodeValid(passcode: String): Boolean {
        // The result does not wait for the counter update, which runs later in the launched block.
        val isValid = holder.matches(passcode)
        if (!isValid) {
            launch {
                val current = countTask.count(Unit)
                // One attempt fewer; a negative count resets to zero
                val nextValue = if (current < 0) 0 else current - 1
                // A count of 2 gives 1, which sets the locked state and loads 1; a count of 1
                // gives 0, which signs the user out.
                when (nextValue) {
                    0 -> logout()
                    1 -> {
                        lockedState.update(true)
                        setTask.set(nextValue)
                    }
                    else -> setTask.set(nextValue)
                }
            }
        }
        return isValid
    }

    override fun onCleared() {
        super.onCleared()
        // submit and attemptUnlock both use the verifier, so it is released here after the base
        // class clean-up.
        verifier.release()
    }
}
