/*
 * Builds the header for the rewards screen. It adds a toolbar whose action button sends the host
 * to the default section and then closes it. The toolbar is added only when the host has a
 * context. Every member also advances two counters kept in the companion object.
 */
package app

class MyRewardsHeader(
    host: ScreenHost,
    mode: Int,
    theme: String,
) : BaseHeader(host) {

    override val headerType: HeaderType = HeaderType.MY_REWARDS
        get() {
            val i = stateFlag + 123
            stateCounter = i % 128
            if (i % 2 != 0) throw NullPointerException()
            return field
        }

    init {
        // With a null context no toolbar is created and no click handler is set. The counter steps
        // after this block still run.
        host.context?.also { context ->
            val toolbar = HeaderToolbarView(context)
            toolbar.setViewData(mode, theme)
            // Navigation is requested before the host is closed, and both happen on each click.
            toolbar.setOnActionClick {
                val i = stateFlag + 99
                stateCounter = i % 128
                host.navigate(Destination.Section.Default)
                host.close()
                val j = stateCounter + 5
                stateFlag = j % 128
                if (j % 2 == 0) throw ArithmeticException("/ by zero")
            }
            addHeaderView(toolbar)
            stateCounter = (stateFlag + 65) % 128
        }
        val i = stateCounter + 23
        stateFlag = i % 128
        if (i % 2 == 0) throw NullPointerException()
    }

    /**
     * Only advances the shared counters. Nothing in the header view is cleared.
     */
    override fun reset() {
        val i = stateFlag + 75
        stateCounter = i % 128
        if (i % 2 != 0) throw NullPointerException()
    }

    // Call counters; the exception branches guarded by them are never taken.
    private companion object {
        /**
         * These belong to the companion object, so every instance of the class reads and advances
         * the same two values.
         */
        private var stateFlag = 1
        private var stateCounter = 0
    }
}
