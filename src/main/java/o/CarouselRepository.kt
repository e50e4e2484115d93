package o

import com.jaldara.emea.base_kmm.data.vo.RichContentArticleDTO
import com.jaldara.emea.base_kmm.data.vo.RichContentCarouselDTO

/** The rich content API on the HTTP core: the home carousels and one article by id. */
class CarouselRepository(private val client: ApiClient) : RichContentRemoteSource {

    override suspend fun fetchArticle(url: String): RichContentArticleDTO =
        client.sendWithRetry(ApiRequest("v1/content/articles/$url", authMode = AuthMode.USER_OR_APP_TOKEN))

    override suspend fun fetchCarousels(): List<RichContentCarouselDTO> =
        client.sendWithRetry(ApiRequest("v1/content/carousels", authMode = AuthMode.USER_OR_APP_TOKEN))
}
