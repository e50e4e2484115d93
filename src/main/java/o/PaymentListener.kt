/*
 * Callbacks for payment flow events, extending BalanceListener; onRequested carries the
 * RichContentButton involved.
 */
package o

import com.jaldara.emea.base_kmm.data.domain.RichContentButton

interface PaymentListener : BalanceListener {
    fun onStarted()
    fun onCancelled()
    fun onAuthorised()
    fun onFailure()
    fun onCompleted()
    fun onRequested(button: RichContentButton)
    fun onRetry()
    fun onDismissed()
}
