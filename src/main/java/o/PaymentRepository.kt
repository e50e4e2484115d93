/*
 * Sends a payment method to the gateway and returns the resulting required action unchanged; when
 * that action holds no real action, it first pauses and calls the locator.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class PaymentRepository(
    private val gateway: PaymentRepository2,
    private val locator: getLocation,
) : MapsInitializer.Renderer<PaymentMethodDTO, RequiredActionDTO> {
    override fun asInterface() {
        super.asInterface()
    }

    override suspend fun onGetStatsCompleted(request: PaymentMethodDTO): RequiredActionDTO {
        // The gateway's result is returned as is, but only after the delay and the locator call
        // finish, since both suspend.
        return gateway.asInterface(request)
            .also {
                // No required action: wait briefly, then trigger the follow-up call
                if (it.asBinder().isNullOrEmpty() || it.asBinder() == "none") {
                    delay(2.seconds)
                    locator.onGetStatsCompleted(Unit)
                }
            }
    }
}
