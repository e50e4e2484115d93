package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable
import o.RichContentCarouselData

// One home-screen carousel of GET v1/content/carousels: its id and its article cards.
@Serializable
data class RichContentCarouselDTO(
    val id: String? = null,
    val cards: List<RichContentCarouselItemDTO>? = null,
) {
    fun toCarousel(): RichContentCarouselData = RichContentCarouselData(id, cards?.map { it.toRichContentCarouselItem() })
}
