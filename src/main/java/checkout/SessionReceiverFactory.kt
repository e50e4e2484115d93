/*
 * Keeps a response handler and a result listener and pairs them into a SessionResponseDispatcher
 * on request. DefaultListener throws AccessCheckoutException on both success and error callbacks.
 */
package checkout

import android.content.BroadcastReceiver
import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException

class SessionReceiverFactory(
        private val responseHandler: SessionResponseHandler,
        private val listener: SessionResultListener) {

    abstract class Receiver : BroadcastReceiver()

    /**
     * Placeholder listener that fails on every callback until the integrator supplies a real one.
     */
    class DefaultListener : SessionResultListener {
        override fun onSuccess(map: Map<SessionType, String>) {
            throw AccessCheckoutException("You are required to implement your own SessionResponseListener.")
        }

        override fun onError(e: AccessCheckoutException) {
            throw AccessCheckoutException("You are required to implement your own SessionResponseListener.")
        }
    }

    /**
     * Each call builds a new dispatcher over the same handler and listener.
     */
    fun toDispatcher(): SessionResponseDispatcher = SessionResponseDispatcher(responseHandler, listener)
}
