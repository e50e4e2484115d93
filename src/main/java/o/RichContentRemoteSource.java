/*
 * Declares two fetches, one for an article DTO by url and one for the carousel DTO list, in Kotlin
 * suspend form: each takes a Continuation and returns either its result or the suspension marker.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.RichContentArticleDTO;
import com.jaldara.emea.base_kmm.data.vo.RichContentCarouselDTO;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RichContentRemoteSource {
    Object fetchArticle(
        String url,
        Continuation<? super RichContentArticleDTO> continuation
    );

    Object fetchCarousels(
        Continuation<? super List<RichContentCarouselDTO>> continuation
    );
}
