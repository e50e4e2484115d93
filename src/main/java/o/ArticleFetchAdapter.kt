/*
 * Loads one article by id by handing the call directly to the repository.
 */
package o

import com.jaldara.emea.base_kmm.data.domain.RichContentArticle

class ArticleFetchAdapter(
    private val repository: RichContentRepository
) {

    suspend operator fun invoke(id: String): RichContentArticle {
        return repository.getArticle(id)
    }
}
