package payment

// What a failed payment was for (the "type" of a payment-error details body).
enum class PaymentErrorType {
    ORDER, RELOAD, AUTO_RELOAD, UNKNOWN;

    companion object {
        fun from(value: String?): PaymentErrorType = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
