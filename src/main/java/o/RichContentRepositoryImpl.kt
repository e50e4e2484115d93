/*
 * Implements the repository on top of the remote source, mapping each fetched result into its
 * domain type.
 */
package o

import com.jaldara.emea.base_kmm.data.domain.RichContentArticle

class RichContentRepositoryImpl(
    private val remoteSource: RichContentRemoteSource
) : RichContentRepository {

    override suspend fun getCarousels(): List<RichContentCarouselData> {
        // Converts carousels in remote order.
        return remoteSource.fetchCarousels().map { it.toCarousel() }
    }

    override suspend fun getArticle(id: String): RichContentArticle {
        return remoteSource.fetchArticle(id).toDomain()
    }
}
