package o

import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.order_kmm.data.vo.TendersDTO

internal class SubmitChallengeAction(
  private val actionRequest: ActionRequest,
  val hrefUrl: String,
  val data: DeviceDataSessionIdRequestDTO,
  val tenders: TendersDTO
) {
  suspend operator fun invoke() {
    with(actionRequest) {
      // If neither a required action nor an order comes back, nothing is emitted.
      val possibility = challengePossibility.invoke(SubmitOrderPutSessionIdUseCaseParam(hrefUrl, data))

      // A required action takes precedence; the order is only submitted when none is pending
      possibility.requiredAction()?.let {
        challengeFlow.value = Pair(it, tenders)
      } ?: possibility.order()?.let {
        submitOrder(it, tenders)
      }
    }
  }
}
