package shared

// What a rich-content button leads to.
enum class CtaType {
    URL, ARTICLE, PRODUCT, SECTION, UNKNOWN;

    companion object {
        fun fromValue(value: String?): CtaType = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
