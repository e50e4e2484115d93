/*
 * Models request states as four singletons plus IntakeCode, which carries a code; toString gives
 * each a short label, e.g. IntakeCode(3) gives "intake-code-3".
 */
package o

/*
* The states a request can be in
*/
sealed class RequestState {

    object Invalid : RequestState() {
        override fun toString() = "invalid"
    }

    object Obsolete : RequestState() {
        override fun toString() = "obsolete"
    }

    class IntakeCode(private val code: Int) : RequestState() {
        override fun toString() = "intake-code-$code"
    }

    object Purged : RequestState() {
        override fun toString() = "purged"
    }

    object Flushed : RequestState() {
        override fun toString() = "flushed"
    }

    /**
     * True for every state but Flushed.
     */
    fun isNotFlushed(): Boolean = this !is Flushed
}
