package o

import com.jaldara.emea.order_kmm.data.vo.SubmitOrderChallengePossibilityDTO

class SubmitOrderUseCase (
    private val repository: OrderRepository
) : UseCaseWithParams<SubmitOrderUseCaseParams, SubmitOrderChallengePossibilityDTO> {

    /**
     * Forwards the fields to the repository's submitOrder unchanged (the store's id goes in the address); repository failures reach the caller, since
     * nothing here catches them.
     */
    override suspend fun execute(param: SubmitOrderUseCaseParams): SubmitOrderChallengePossibilityDTO = repository.submitOrder(
        storeId = param.storeNumber,
        orderToken = param.orderToken,
        tenders = param.tenders
    )
}
