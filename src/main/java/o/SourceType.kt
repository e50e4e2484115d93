/*
 * Maps each JSON source string to an enum constant.
 */
package o

enum class SourceType(val jsonValue: String) {
    DEFERRED("deferred"),
    STATIC("static");

    companion object {
        /**
         * Exact, case-sensitive match; returns null when nothing matches.
         */
        internal fun fromJsonValue(value: String): SourceType? {
            return values().firstOrNull { it.jsonValue == value }
        }
    }
}
