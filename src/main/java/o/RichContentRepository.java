/*
 * Uses the same suspend form as the remote source but yields domain objects: a RichContentArticle
 * for a url and a list of RichContentCarouselData.
 */
package o;

import com.jaldara.emea.base_kmm.data.domain.RichContentArticle;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RichContentRepository {
    Object getArticle(
        String url,
        Continuation<? super RichContentArticle> continuation
    );

    Object getCarousels(
        Continuation<? super List<RichContentCarouselData>> continuation
    );
}
