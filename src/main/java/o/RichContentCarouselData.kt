package o

import com.jaldara.emea.base_kmm.data.domain.RichContentCarouselItem

/**
 * A rich content carousel with its id and cards.
 */
data class RichContentCarouselData(
        private val carouselId: String?,
        val cards: List<RichContentCarouselItem>?
) {
    /**
     * Overrides the generated toString so it prints as RichContentCarousel, with null fields shown
     * as "null".
     */
    override fun toString(): String = "RichContentCarousel(id=$carouselId, cards=$cards)"
}
