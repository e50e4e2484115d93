package o

import androidx.lifecycle.LiveData

import com.jaldara.emea.base_kmm.data.domain.RichContentArticle

import kotlinx.coroutines.Job

class RichContentArticleViewModel(
    panoramaChangeListenerSetter: setOnStreetViewPanoramaChangeListener,
    private val repository: ArticleFetchAdapter,
    rotateGestures: rotateGesturesEnabled,
    chipIconSetting: setChipIconEnabled,
    panoramaChangeListener: `StreetViewPanorama$OnStreetViewPanoramaChangeListener`,
    locationSourceDelegate: ILocationSourceDelegate,
    tileOverlay: TileOverlay
) : BaseViewModel(
    panoramaChangeListenerSetter,
    panoramaChangeListener,
    chipIconSetting,
    tileOverlay,
    rotateGestures,
    locationSourceDelegate
) {

    private val holder = UpdatableLiveData<RichContentArticle>()

    /**
     * Callers get a read-only view, so only this view model can push updates.
     */
    private val _article: LiveData<RichContentArticle> = holder

    fun getArticle(): LiveData<RichContentArticle> {
        return _article
    }

    /**
     * Each call starts its own fetch and returns its Job so the caller can cancel it.
     */
    fun load(id: String): Job = launch {
        val article = repository.fetchArticle(id)
        // Runs only after the fetch returns; if it throws, no update happens.
        holder.update(article)
    }
}
