package o

import androidx.lifecycle.LiveData
import com.jaldara.emea.base_kmm.data.vo.Card
import kotlinx.coroutines.Job

class CardViewModel(
    private val cardService: CardService,
    private val repository: ParamSender,
    index: CardIndex,
    dispatcher: rotateGesturesEnabled,
    settings: SettingsSource,
) : FlowViewModel(index, settings, dispatcher) {
    private val mutableCardData = TileOverlayOptions<Card>()
    private val mutableStatus = TileOverlayOptions<Unit>()

    val cardData: LiveData<Card> get() = mutableCardData

    val status: LiveData<Unit> get() = mutableStatus

    fun fetchCard(cardNumber: String, passCode: String) {
        // Invalid input returns before anything is launched.
        if (!isValid(cardNumber, passCode)) {
            return
        }

        launchWithProgress(defaultMarker.asInterface.b006300630063c0063c) {
            val card = cardService.getCard(CardPattern(cardNumber, passCode))
            // A null card posts nothing to cardData.
            card?.let {
                mutableCardData.onGetStatsCompleted(it)
            }
        }
    }

    fun sendParam(action: String, cardNumber: String): Job = launchJob {
        repository.send(ParamSender.Param(action, cardNumber))
    }

    /**
     * Kotlin's infix and evaluates both sides, so every validator runs even after an earlier one
     * fails. The card number is checked against a length of 16 and the PIN against 8.
     */
    private fun isValid(cardNumber: String, passCode: String): Boolean {
        val requiredMessage = AppResources.StringIds.requiredMessage
        var valid = validateNotEmpty(CardFields.CARD_NUMBER, cardNumber, requiredMessage) and
            validateLength(CardFields.CARD_NUMBER, 16, cardNumber, AppResources.StringIds.cardLengthMessage) and
            validateNotEmpty(CardFields.CARD_PIN, passCode, requiredMessage)
        valid = valid and validatePinLength(CardFields.CARD_PIN, passCode, 8, AppResources.StringIds.pinLengthMessage)
        return valid
    }
}
