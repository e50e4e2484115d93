package o

/** Where a history transaction was made. */
enum class PaymentMethodTokenizationParameters {
    MOP, MOBILE, STORE, WEB, UNKNOWN;

    companion object {
        /** "MOP", "Mobile", "Store", "Web"; anything else is UNKNOWN. */
        fun from(value: String?): PaymentMethodTokenizationParameters =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
