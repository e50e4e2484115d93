/*
 * Turns AutoReloadChallengeParams into an AutoReloadChallengePossibilityDTO by passing its card
 * id, payment method id and amount to the injected converter.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.AutoReloadChallengePossibilityDTO

class AutoReloadChallengeUseCase(private val converter: AutoReloadChallengeConverter) : UseCase {
    /**
     * A null or other-typed input throws at the cast.
     */
    override suspend fun execute(input: Any?): Any? =
        convertSpans(input as AutoReloadChallengeParams)

    suspend fun convertSpans(spans: AutoReloadChallengeParams): AutoReloadChallengePossibilityDTO =
        converter.convert(spans.cardId(), spans.paymentMethodId(), spans.amount())
}
