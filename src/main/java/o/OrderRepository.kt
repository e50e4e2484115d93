package o

import com.jaldara.emea.order_kmm.data.vo.SubmitOrderChallengePossibilityDTO
import com.jaldara.emea.order_kmm.data.vo.TendersDTO

/** Submits a priced order with its tenders. */
interface OrderRepository {
    suspend fun submitOrder(storeId: String, orderToken: String, tenders: TendersDTO): SubmitOrderChallengePossibilityDTO
}
