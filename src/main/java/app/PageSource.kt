package app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** What a screen shows (marker of the states a [PageSource] carries). */
interface PageItem

/** A screen's state, observed by its view while the view is active. */
class PageSource<T>(flow: Flow<T>) : MediatorLiveData<T>() {
    init {
        addSource(flow.asLiveData()) { value = it }
    }

    fun observeEvent(owner: LifecycleOwner, block: (T) -> Unit) = observe(owner) { block(it) }
}

fun <T> Flow<T>.asState(): PageSource<T> = PageSource(this)

/** Loading and the error to show, the state every screen has. */
data class ViewState(val isLoading: Boolean, val error: SingleEvent<Throwable>) : PageItem
