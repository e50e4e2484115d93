package common

// How a history payment was paid.
enum class TransactionDetailsType {
    UNKNOWN, CARD, WALLET, KNET;

    companion object {
        fun fromValue(value: String?): TransactionDetailsType = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
