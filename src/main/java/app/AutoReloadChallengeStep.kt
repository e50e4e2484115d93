/*
 * Applies or disables auto-reload on a card through the card repository, choosing the path by the
 * request's enabled flag, and exposes this as a registrable card step.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.AutoReloadChallengePossibilityDTO
import com.jaldara.emea.base_kmm.data.vo.Card

class AutoReloadChallengeStep(
    private val cardRepository: CardRepository
) : CardStep {
    override fun register() {
        CardStep.register(this)
    }

    /**
     * Any input other than an AutoReloadRequest throws ClassCastException.
     */
    override suspend fun execute(input: Any?): Any? {
        return challenge(input as AutoReloadRequest)
    }

    suspend fun challenge(autoReloadRequest: AutoReloadRequest): AutoReloadChallengePossibilityDTO {
        return if (autoReloadRequest.isEnabled) {
            val card = autoReloadRequest.card
            // An enabled request without a profile throws IllegalArgumentException before any
            // repository call.
            val autoReloadProfile = requireNotNull(autoReloadRequest.profile)
            cardRepository.applyAutoReload(card, autoReloadProfile)
        } else {
            val card: Card = autoReloadRequest.card
            // Only the card returned by disableAutoReload is kept; the first two fields stay null.
            AutoReloadChallengePossibilityDTO(
                null,
                null,
                cardRepository.disableAutoReload(card).card
            )
        }
    }
}
