/*
 * Saves a RateLimiter.bindingDelegate's delay, period and offset in a LimitState and rebuilds one
 * from those values using the shared TimeProvider.
 */
package app

class LimitStateBindingStore(
    private val limitState: LimitState,
    private val timeProvider: TimeProvider
) : BindingStore {

    override fun getBinding(): RateLimiter.bindingDelegate? {
        val delay: Long = limitState.getDelay()
        val period: Long = limitState.getPeriod()
        val offset: Long = limitState.getOffset()

        // A period of 0 counts as no stored binding, so callers get null.
        return if (period == 0L)
            null
        else
            RateLimiter.bindingDelegate(delay, period, offset, timeProvider)
    }

    override fun applyBinding(state: RateLimiter.bindingDelegate) {
        // Holding this object's lock stops a concurrent clearBinding from running between the
        // three setters.
        synchronized(this) {
            limitState.setDelay(state.getDelay())
            limitState.setPeriod(state.getPeriod())
            limitState.setOffset(state.getOffset())
        }
    }

    override fun clearBinding() {
        synchronized(this) {
            limitState.clear()
        }
    }
}
