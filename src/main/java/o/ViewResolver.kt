/*
 * Returns the repository's first carousel, or null when none are returned.
 */
package o

class ViewResolver(
    private val repository: RichContentRepository
) {

    suspend operator fun invoke(params: Unit = Unit): RichContentCarouselData? {
        return repository.getCarousels().firstOrNull()
    }
}
