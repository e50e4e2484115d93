/*
 * Parses a payment outcome by case-insensitive name; null or unknown text gives UNKNOWN.
 */
package common

// Outcome of a history payment.
enum class TransactionDetailsStatus {
    UNKNOWN, SUCCESSFUL, FAILED, PENDING;

    companion object {
        fun fromValue(value: String?): TransactionDetailsStatus = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
