package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.CardInput
import app.PhysicalCardAdder
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.uk.R
import common.CardField
import common.CardFormEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CardViewModel(
    private val cardService: PhysicalCardAdder,
    private val paramSender: ParamSender,
) : ViewModel() {
    private val mutableCardData = MutableLiveData<Card>()
    private val mutableStatus = MutableLiveData<Unit>()
    private val mutableEvents = MutableLiveData<CardFormEvent>()
    private val mutableProgress = MutableLiveData(false)
    private val mutableFailures = MutableLiveData<Throwable>()

    val cardData: LiveData<Card> get() = mutableCardData

    val status: LiveData<Unit> get() = mutableStatus

    /** Field errors of the last submit. */
    val cardEvents: LiveData<CardFormEvent> get() = mutableEvents

    val progress: LiveData<Boolean> get() = mutableProgress

    /** A failed registration (for example a wrong number or PIN, as the API answers). */
    val failures: LiveData<Throwable> get() = mutableFailures

    fun addCard(cardNumber: String, passCode: String) {
        // Invalid input returns before anything is launched.
        if (!isValid(cardNumber, passCode)) {
            return
        }

        launchWithProgress {
            val card = cardService.addCard(CardInput(cardNumber, passCode))
            // A null card posts nothing to cardData.
            card?.let {
                mutableCardData.setValue(it)
            }
        }
    }

    fun sendParam(action: String, cardNumber: String): Job = launchJob {
        paramSender.execute(ParamSender.Param(action, cardNumber))
    }

    /**
     * Kotlin's infix and evaluates both sides, so every validator runs even after an earlier one
     * fails. The card number is checked against a length of 16 and the PIN against 8. Each field
     * then gets its first error, or none.
     */
    private fun isValid(cardNumber: String, passCode: String): Boolean {
        val requiredMessage = R.string.card_required_message
        errors.clear()
        var valid = validateNotEmpty(CardField.CARD_NUMBER, cardNumber, requiredMessage) and
            validateLength(CardField.CARD_NUMBER, 16, cardNumber, R.string.card_length_message) and
            validateNotEmpty(CardField.CARD_PIN, passCode, requiredMessage)
        valid = valid and validatePinLength(CardField.CARD_PIN, passCode, 8, R.string.card_pin_length_message)
        CardField.values().forEach { mutableEvents.value = CardFormEvent.FieldError(it, errors[it]) }
        return valid
    }

    /** Runs [block] with the progress shown; a failure goes to [failures]. */
    private fun launchWithProgress(block: suspend () -> Unit): Job = viewModelScope.launch {
        mutableProgress.value = true
        runCatching { block() }.onFailure { mutableFailures.value = it }
        mutableProgress.value = false
    }

    /** Runs [block]; a failure is only printed (nothing on screen waits for it). */
    private fun launchJob(block: suspend () -> Unit): Job = viewModelScope.launch {
        runCatching { block() }.onFailure { it.printStackTrace() }
    }

    private val errors = mutableMapOf<CardField, Int>()

    private fun validateNotEmpty(field: CardField, value: String, message: Int): Boolean =
        check(field, value.isNotBlank(), message)

    private fun validateLength(field: CardField, length: Int, value: String, message: Int): Boolean =
        check(field, value.isBlank() || value.length == length, message)

    private fun validatePinLength(field: CardField, value: String, length: Int, message: Int): Boolean =
        check(field, value.isBlank() || value.length == length, message)

    private fun check(field: CardField, ok: Boolean, message: Int): Boolean {
        if (!ok) errors.putIfAbsent(field, message)
        return ok
    }
}
