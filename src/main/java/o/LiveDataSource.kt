package o

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Wraps a [LiveData] so that it can be observed.
 *
 * @param T the type of the data
 * @property data the wrapped live data
 */
class LiveDataSource<T>(private val data: LiveData<T>) {

    /**
     * Updates arrive only while owner is started or resumed; the observer is removed when owner is
     * destroyed.
     */
    fun observe(owner: LifecycleOwner, inflater: ObserverCallback<T>) = data.observe(owner, inflater)

    fun observeOnce(inflater: ObserverCallback<T>) = data.observeOnce(inflater)
}
