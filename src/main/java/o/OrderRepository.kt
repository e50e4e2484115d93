package o

import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderDTO
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderChallengePossibilityDTO
import com.jaldara.emea.order_kmm.data.vo.TendersDTO

/** Submits a priced order with its tenders. */
interface OrderRepository {
    suspend fun submitOrder(storeId: String, orderToken: String, tenders: TendersDTO): SubmitOrderChallengePossibilityDTO

    /** Confirms the 3-D Secure challenge a submission asked for (at the intent's address); the order is then placed. */
    suspend fun confirmChallenge(challengeUrl: String, confirmation: ChallengeConfirmationDTO): SubmitOrderDTO
}
