/*
 * Loads one rich-content article for a screen and leaves the session handling to
 * SessionController. load runs launch, invokes the repository adapter with the id, and stores the
 * result in a private MutableLiveData. getArticle exposes that data read-only.
 */
package o

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.FeatureRepository

import com.jaldara.emea.base_kmm.data.domain.RichContentArticle

import kotlinx.coroutines.Job

class RichContentArticleViewModel(
    sessionCheck: SessionCheck,
    private val repository: ArticleFetchAdapter,
    sessionEvents: SessionEvents,
    logoutListener: LogoutHandler,
    flagChecker: FlagChecker,
    features: FeatureRepository,
    analyticsTracker: AnalyticsTracker
) : SessionController(
    sessionCheck,
    logoutListener,
    sessionEvents,
    flagChecker,
    analyticsTracker,
    features
) {

    private val holder = MutableLiveData<RichContentArticle>()

    private val _article: LiveData<RichContentArticle> = holder

    fun getArticle(): LiveData<RichContentArticle> {
        return _article
    }

    fun load(id: String): Job = launch {
        val article = repository(id)
        // postValue can be called off the main thread and delivers the article to observers on it.
        holder.postValue(article)
    }
}
