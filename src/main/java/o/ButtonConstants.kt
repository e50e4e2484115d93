/*
 * Shows a status view for a host component and sends taps on it back to the host, with two nested
 * helpers that pass their host on to other handlers. The main class builds its view from the
 * host's context and the two integer values. A click attaches the StatusViewClicked event to the
 * host and then asks the host to refresh. ButtonType is the listener that ButtonOptions installs
 * on its button and hands the host to ButtonOptions.attach. ButtonTheme passes its host to
 * WalletConstants.CardClass.proceed.
 */
package o

import android.content.Context
import android.view.View

class ButtonConstants(host: ComponentHost, primaryValue: Int, secondaryValue: Int) : BaseComponent(host) {
    /**
     * The refresh method reports this constant, so every instance reports the same status builder.
     */
    private val statusColor = TransactionInfo.Builder.GREEN_STATUS

    init {
        // Without a context, no view or click handler is set up, and only the counter update
        // further down runs.
        val context: Context? = host.getContext()
        if (context != null) {
            setView(WalletConstants.PaymentMethodTokenizationType(context, primaryValue, secondaryValue))
            val view: View? = getView()
            if (view != null) {
                // On each click, the event is attached before the host refresh is requested.
                ViewClickBinder.bind(view) { _: View ->
                    host.attach(DefaultMarker.Event.StatusViewClicked)
                    host.refresh()
                }
                val step = sequenceA + 117
                // The % 128 keeps each stored counter in 0..127, so with sequenceA at 0 this
                // stores 117.
                sequenceB = step % 128
            }
        }
        val step = sequenceA + 71
        sequenceB = step % 128
        if (step % 2 == 0) {
            val unused = 91 / 0
        }
    }

    override fun refresh(): TransactionInfo.Builder {
        val step = sequenceB + 111
        sequenceA = step % 128
        // No view state is read, and the result is the same constant on every call.
        val builder = statusColor
        if (step % 2 != 0) {
            null!!.hashCode()
        }
        return builder
    }

    override fun refreshState() {
        val step = sequenceB + 9
        sequenceA = step % 128
    }

    class ButtonType(@JvmField val host: ComponentHost) : ButtonAction.Listener {
        // Step counters mixed into the control flow.
        companion object {
            private var sequenceA = 0
            private var stateIndex = 1
        }

        override fun onAction() {
            var step = stateIndex + 23
            sequenceA = step % 128
            // Taps on the ButtonAction view built by ButtonOptions reach the host through this
            // call.
            ButtonOptions.attach(host)
            step = sequenceA + 69
            stateIndex = step % 128
        }
    }

    class ButtonTheme(@JvmField val host: ComponentHost) : WalletObjectsClient.Stub {
        // Step counters mixed into the control flow.
        companion object {
            private var sequenceA = 1
            private var tickCounter = 0
        }

        override fun execute() {
            var step = tickCounter + 105
            sequenceA = step % 128
            if (step % 2 != 0) {
                WalletConstants.CardClass.proceed(host)
            } else {
                WalletConstants.CardClass.proceed(host)
                val unused = 90 / 0
            }
            step = tickCounter + 63
            sequenceA = step % 128
            if (step % 2 == 0) {
                null!!.hashCode()
            }
        }
    }

    // Step counters mixed into the control flow.
    companion object {
        private var sequenceA = 0
        private var sequenceB = 1
    }
}
