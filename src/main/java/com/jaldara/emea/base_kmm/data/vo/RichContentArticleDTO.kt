/*
 * Decodes a rich content article from JSON, with every field optional and defaulting to null so
 * absent keys decode without error, then maps it into the domain RichContentArticle.
 */
package com.jaldara.emea.base_kmm.data.vo

import com.jaldara.emea.base_kmm.data.domain.RichContentArticle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import o.RichContentArticleType

/**
 * Only the two related-content fields use snake_case keys via SerialName; the others match their
 * property names.
 */
@Serializable
data class RichContentArticleDTO(
    val type: String? = null,
    val theme: RichContentArticleThemeDTO? = null,
    val category: String? = null,
    val image: String? = null,
    val title: String? = null,
    val summary: String? = null,
    val body: String? = null,
    val created: String? = null,
    val ctas: List<RichContentItemCtaDTO?>? = null,
    val products: List<RichContentItemProductDTO?>? = null,
    @SerialName("related_content_title")
    val relatedContentTitle: String? = null,
    @SerialName("related_content")
    val relatedContent: List<RichContentCarouselItemDTO?>? = null,
) {

    /**
     * Arguments are passed by position in constructor order. List entries that are null are
     * dropped by mapNotNull, but a null list stays null rather than becoming empty.
     */
    fun toDomain(): RichContentArticle =
        RichContentArticle(
            RichContentArticleType.fromValue(type),
            theme?.toDomain(),
            category,
            image,
            title,
            summary,
            body,
            created,
            ctas?.mapNotNull { it?.toRichContentItemCta() },
            products?.mapNotNull { it?.toDomain() },
            relatedContentTitle,
            relatedContent?.mapNotNull { it?.toRichContentCarouselItem() },
        )
}
