/*
 * Holds a language, text and country, each defaulting to an empty string.
 */
package o

data class LocalizedString(
    val language: String = "",
    @JvmField
    val text: String = "",
    @JvmField
    val country: String = "",
) {
    override fun toString(): String =
        "zzabs(onGetStatsCompleted=$language, IPackageStatsObserver=$text, IPackageStatsObserver\$Stub=$country)"
}
