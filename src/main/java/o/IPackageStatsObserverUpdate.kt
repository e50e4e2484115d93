/*
 * Sets the activation prompt and tap-to-pay parts of the shared setBody value from the cards and
 * wallet tokens, and stores the copy in the shared Ref. It then emits the primary card, or null,
 * to the State's card flow and returns the value.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.Card
import kotlin.jvm.internal.Ref

class IPackageStatsObserverUpdate(
    private val value: Ref.ObjectRef<setBody>,
    private val state: WalletObjectsConstants.State,
) {

    suspend fun updateCards(
        value: List<Card>,
        wallet: List<PaymentMethodToken>,
        startPolling: Boolean
    ): setBody {
        val setBody = this.value.element!!
        // The activation prompt shows, and rich content is hidden, only when startPolling is true,
        // there is exactly one card, its balance is exactly 0.0 and no wallet token matches it.
        this.value.element = if (startPolling && value.size == 1 && !hasMatchingToken(value, wallet) && value[0].balance == 0.0) {
            setBody.copy(
                activateCard = setDisplayInterval.ActivateCard(
                    show = true,
                ),
                richContent = setDisplayInterval.asBinder(false),
                tapToPay = o.TapToPay(
                    isEnabled = false,
                    amount = 0.0,
                ),
            )
        } else if (startPolling) {
            // Tap-to-pay is on for any non-empty list; with no primary card, null goes to
            // toAmount.
            setBody.copy(
                activateCard = setDisplayInterval.ActivateCard(
                    show = false,
                ),
                tapToPay = o.TapToPay(
                    isEnabled = value.isNotEmpty(),
                    amount = value.firstOrNull { it.isPrimary == true }?.balance.toAmount(),
                ),
            )
        } else {
            setBody.copy(
                activateCard = setDisplayInterval.ActivateCard(
                    show = false,
                ),
                tapToPay = o.TapToPay(
                    isEnabled = false,
                    amount = 0.0,
                ),
            )
        }
        WalletObjectsConstants.State.getCardFlow(this.state).emit(
            value = value.firstOrNull { it.isPrimary == true }
        )
        return this.value.element
    }

    /**
     * Checks only stats[0], which the size check before the call keeps valid; matching tokens
     * whose purchase label is "Activation" are ignored.
     */
    private fun hasMatchingToken(
        stats: List<Card>,
        tokens: List<PaymentMethodToken>,
    ): Boolean {
        return tokens.any {
            it.card?.cardNumber == stats[0].getCardId() && it.purchase?.label != "Activation"
        }
    }
}
