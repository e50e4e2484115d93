package o

/** Where a history transaction was made. */
enum class PurchaseChannel {
    MOP, MOBILE, STORE, WEB, UNKNOWN;

    companion object {
        /** "MOP", "Mobile", "Store", "Web"; anything else is UNKNOWN. */
        fun from(value: String?): PurchaseChannel =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
