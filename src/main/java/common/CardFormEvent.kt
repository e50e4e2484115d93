package common

import androidx.annotation.StringRes

/** A validation error of the register form, shown on the field it names. */
sealed class CardFormEvent(@StringRes private val messageId: Int?) {
    fun getMessageId(): Int? = messageId

    class FieldError(private val field: CardField, @StringRes messageId: Int?) : CardFormEvent(messageId) {
        fun getField(): CardField = field
    }

    class CardNumberError(@StringRes messageId: Int?) : CardFormEvent(messageId)

    class CardPinError(@StringRes messageId: Int?) : CardFormEvent(messageId)
}
