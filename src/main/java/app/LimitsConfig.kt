/*
 * Holds seven limit values as an immutable data class with defaults, so a caller can override just
 * the fields it needs through named arguments or copy.
 */
package app

data class LimitsConfig(
    val timeoutMillis: Long = 5000L,
    val memoryBytes: Long = 4194304L,
    val intervalMillis: Long = 524288L,
    val maxRetries: Int = 500,
    val expiryMillis: Long = 64800000L,
    val maxDiskBytes: Long = 536870912L,
    val retryDelayMillis: Long = 1000L,
) {
    /**
     * Prints all seven values in declaration order, each under the fixed label written in this
     * template.
     */
    override fun toString(): String =
        "setAlignItems(bc00630063c0063c=$timeoutMillis, onGetStatsCompleted=$memoryBytes, asInterface=$intervalMillis, b006300630063c0063c=$maxRetries, asBinder=$expiryMillis, IPackageStatsObserver\$Stub=$maxDiskBytes, IPackageStatsObserver=$retryDelayMillis)"

    companion object
}
