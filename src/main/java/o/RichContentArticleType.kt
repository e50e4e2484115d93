package o

// Layout kind of a rich-content article ("type" of the article body).
enum class RichContentArticleType {
    ARTICLE, PRODUCT_CAMPAING;

    companion object {
        fun fromValue(value: String?): RichContentArticleType = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ARTICLE
    }
}
