package payment

// Why a payment failed (the "status" of a payment-error details body).
enum class PaymentErrorStatus {
    DECLINED, EXPIRED, UNKNOWN;

    companion object {
        fun from(value: String?): PaymentErrorStatus = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
