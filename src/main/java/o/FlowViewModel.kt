package o

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.combine

/**
 * ViewModel that combines the inherited flag and status streams into a [MapFragment]
 * and a generic [submit] helper for counter events.
 *
 * The result of every submitted event is posted to [state].
 */
open class FlowViewModel(
    private val repo: clearTileCache,
    socketFactory: ILocationSourceDelegate,
    dispatcher: rotateGesturesEnabled,
) : scrollGesturesEnabledDuringRotateOrZoom(dispatcher, socketFactory) {

    /** Combines the inherited flag and status streams */
    private val combined: MapFragment<setCompassEnabled> = onGetStatsCompleted(
        combine(
            statsFlow(),
            asBinder()
        ) { flag, status ->
            setCompassEnabled(flag, status)
        }
    )

    /** Result of the most recently submitted event */
    private val _state = getLoaderManager<onAppEnteredForeground>()
    /**
     * Exposed as read-only LiveData; inside this class only submit posts to it, through _state.
     */
    val state: LiveData<onAppEnteredForeground> = _state
    /**
     * Returns the same instance on every call, built once at construction.
     */
    override fun combinedState(): MapFragment<setCompassEnabled> = combined

    /**
     * Also the last step of checkAll, so its result counts in that conjunction.
     */
    fun dispatchRegistrar(event: FirebaseMessagingRegistrar, name: String, payloadIdy: Int) =
        submit(CounterValue.RegistrarOnlyCounter(event, name, payloadIdy))

    fun checkByName(name: String, amount: Int) = submit(CounterValue.NameIndexCounter(name, amount))
    fun checkRegistrar(event: FirebaseMessagingRegistrar, name: String, payloadIdy: Int) =
        submit(CounterValue.SingleRegistrarCounter(event, name, payloadIdy))

    /** Submits every check; all of them run even when an earlier one fails. */
    fun checkAll(name: String): Boolean {
        // Infix and evaluates both operands, unlike &&, so every submit posts its result; the
        // return is true only if all checks succeeded.
        return submit(CounterValue.AltIndexedCounter(FirebaseMessagingRegistrar.PASSWORD, 8, name, -1)) and
                submit(CounterValue.SecondRegistrarCounter(FirebaseMessagingRegistrar.PASSWORD, 1, name, -1)) and
                submit(CounterValue.ThirdRegistrarCounter(FirebaseMessagingRegistrar.PASSWORD, 1, name, -1)) and
                submit(CounterValue.FourthRegistrarCounter(FirebaseMessagingRegistrar.PASSWORD, 1, name, -1)) and
                submit(CounterValue.FifthRegistrarCounter(FirebaseMessagingRegistrar.PASSWORD, 1, name, -1)) and
                submit(CounterValue.SixthRegistrarCounter(FirebaseMessagingRegistrar.PASSWORD, name, -1)) and
                dispatchRegistrar(FirebaseMessagingRegistrar.PASSWORD, name, -1)
    }

    fun submitWithFlags(event: FirebaseMessagingRegistrar, name: String, payloadIdy: Int, flags: Int): Boolean =
        submit(CounterValue.AltRegistrarIndexCounter(event, payloadIdy, name, flags))

    /**
     * Same counter type as the first step of checkAll, which uses payload index 8 and flags -1.
     */
    fun submitIndexed(event: FirebaseMessagingRegistrar, payloadIdx: Int, name: String, flags: Int): Boolean =
        submit(CounterValue.AltIndexedCounter(event, payloadIdx, name, flags))

    fun validateChecked(
        event: FirebaseMessagingRegistrar,
        checked: Boolean,
        flags: Int = ResourceIdTable.StringIds.invalidateMenu
    ): Boolean =
        submit(CounterValue.BooleanCounter(event, checked, flags))


    /** Passes [action] to the repository, posts the result to [state] and reports whether the result has no [onAppEnteredForeground.stub]. */
    protected fun submit(action: CounterValue<*>): Boolean {
        val ser = repo.IPackageStatsObserver(action)
        // Posting happens before the null check, so observers of state also receive failed
        // results.
        _state.asInterface(ser)
        return ser.stub() == null
    }

}
