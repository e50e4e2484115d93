package repository

import com.jaldara.emea.base_kmm.data.vo.HostedPaymentConfirmationDTO
import com.jaldara.emea.order_kmm.data.vo.OnboardingMetadataDTO
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderDTO

/** Menu metadata and the hosted payment of an order. */
interface QueryApi {
    suspend fun getMenuMetadata(marketName: String, locale: String): OnboardingMetadataDTO

    suspend fun submitHostedPayment(url: String, dto: HostedPaymentConfirmationDTO): SubmitOrderDTO
}
