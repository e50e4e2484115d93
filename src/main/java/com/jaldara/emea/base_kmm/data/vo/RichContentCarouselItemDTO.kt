/*
 * Holds one carousel item as deserialized by kotlinx.serialization, with every field optional and
 * null when absent, and converts it to the domain RichContentCarouselItem.
 */
package com.jaldara.emea.base_kmm.data.vo

import com.jaldara.emea.base_kmm.data.domain.RichContentCarouselItem
import kotlinx.serialization.Serializable

@Serializable
data class RichContentCarouselItemDTO(
    val image: String? = null,
    val title: String? = null,
    val category: String? = null,
    val cta: RichContentItemCtaDTO? = null
) {
    /**
     * Passes image through as imageUrl; a null cta stays null instead of being converted.
     */
    fun toRichContentCarouselItem(): RichContentCarouselItem {
        return RichContentCarouselItem(
            imageUrl = image,
            category = category,
            title = title,
            cta = cta?.toRichContentItemCta()
        )
    }
}
