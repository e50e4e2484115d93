/*
 * Adapts a boolean counter: wrap pairs the counter's current value with the given cause, and
 * accept returns the success flag unchanged.
 */
package app

class PerfSessionCounter(counter: CounterValue.BooleanCounter) : CounterAdapter<Boolean>(counter) {

    override fun wrap(cause: Int?): ValueWrapper.Entry {
        val counter = value as CounterValue.BooleanCounter
        return ValueWrapper.Entry(
            counter.currentValue(),
            cause
        )
    }

    override fun accept(success: Boolean): Boolean {
        return success
    }
}
