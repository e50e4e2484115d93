/*
 * Builds two host components that show a fixed view and report a fixed label builder from refresh.
 * ButtonOptions shows a ButtonAction view whose listener is ButtonConstants.ButtonType. That
 * listener calls the companion attach, which attaches the GetStartedAction event to the host and
 * then binds the host's callbacks. The nested Builder shows a MakeTheMostView and reports
 * MAKE_THE_MOST instead of LETS_GET_STARTED. Each class creates its view only when the host
 * supplies a context, and each keeps its own companion counters.
 */
package o

import android.content.Context

class ButtonOptions(host: ComponentHost) : BaseComponent(host) {
    private val defaultLabel = TransactionInfo.Builder.LETS_GET_STARTED

    // Step counters mixed into the control flow.
    companion object {
        private var sequenceA = 0
        private var sequenceB = 1

        @JvmStatic
        internal fun attach(host: ComponentHost) {
            // With sequenceB at its starting 1, step is 100, so sequenceA becomes 100.
            var step = sequenceB + 99
            sequenceA = step % 128
            host.attach(DefaultMarker.Event.GetStartedAction)
            host.bindCallbacks()
            step = sequenceB + 101
            sequenceA = step % 128
            if (step % 2 != 0) {
                val length = (null as Array<*>).size
            }
        }
    }

    init {
        val context: Context? = host.getContext()
        if (context != null) {
            // The listener holds this same host, so a button press routes back into attach above
            // with it.
            val theme = ButtonAction(context)
            theme.setListener(ButtonConstants.ButtonType(host))
            setView(theme)
            val step = sequenceA + 19
            sequenceB = step % 128
        }
        // This update runs whether or not a view was created.
        val step = sequenceB + 25
        sequenceA = step % 128
        if (step % 2 != 0) {
            val unused = 64 / 0
        }
    }

    override fun refresh(): TransactionInfo.Builder {
        val step = sequenceB + 99
        sequenceA = step % 128
        // The label does not depend on the view or the counters, so every call hands back
        // LETS_GET_STARTED.
        val label = defaultLabel
        if (step % 2 != 0) {
            val length = (null as Array<*>).size
        }
        return label
    }

    override fun refreshState() {
        // Only the counter changes here, and no view or label state is touched.
        val step = sequenceA + 71
        sequenceB = step % 128
        if (step % 2 == 0) {
            val unused = 69 / 0
        }
    }

    class Builder(host: ComponentHost) : BaseComponent(host) {
        private val defaultLabel = TransactionInfo.Builder.MAKE_THE_MOST

        // Step counters mixed into the control flow.
        companion object {
            private var sequenceA = 0
            private var sequenceB = 1
        }

        init {
            val context: Context? = host.getContext()
            if (context != null) {
                // Without a context, no MakeTheMostView is set, but refresh still reports the
                // fixed label.
                setView(MakeTheMostView(context))
                val step = sequenceA + 5
                sequenceB = step % 128
            }
            val step = sequenceA + 39
            sequenceB = step % 128
        }

        override fun refresh(): TransactionInfo.Builder {
            val step = sequenceB + 85
            sequenceA = step % 128
            // This returns MAKE_THE_MOST, which is held per instance but is the same constant for
            // all of them.
            val label = defaultLabel
            if (step % 2 != 0) {
                val length = (null as Array<*>).size
            }
            return label
        }

        override fun refreshState() {
            // As in the outer class, a state refresh changes nothing but the counter.
            val step = sequenceB + 61
            sequenceA = step % 128
        }
    }
}
