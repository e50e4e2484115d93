/*
 * Both actions set loading to true on the calling thread, run the ConfigStore call on
 * Dispatchers.Default, and post the outcome back: a result into store, a thrown error into error,
 * then loading false whether or not the call failed. Calls are not serialized, so loading can turn
 * false while another call still runs.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppLogger
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One store's details (StoreDetailFragment): the store by its number, from the stores already
 * found or from the API, and its favourite mark (signed in only).
 */
class NearbyStoreViewModel(private val stores: ConfigStore) : ViewModel() {

    private val loading = MutableLiveData(false)
    private val current = MutableLiveData<NearbyStore>()
    private val failure = MutableLiveData<Throwable?>()

    val loadingState: LiveData<Boolean> get() = loading
    val store: LiveData<NearbyStore> get() = current
    val error: LiveData<Throwable?> get() = failure

    fun loadStore(storeNumber: String) = run {
        // setValue must run on the main thread, so call loadStore and toggleFavourite from there.
        loading.value = true
        viewModelScope.launch(Dispatchers.Default) {
            runCatching { stores.getStore(storeNumber, false) }
                .onSuccess { current.postValue(it) }
                .onFailure { failure.postValue(it) }
            loading.postValue(false)
        }
    }

    fun toggleFavourite() {
        // Without a loaded store there is nothing to toggle, so the call returns without changing
        // loading.
        val store = current.value ?: return
        loading.value = true
        viewModelScope.launch(Dispatchers.Default) {
            runCatching { stores.setFavourite(store, !store.isFavourite) }
                .onSuccess {
                    // Flips the store captured before launch, so a store false becomes true in
                    // both the request and the posted copy, replacing anything posted meanwhile.
                    current.postValue(store.copy(isFavourite = !store.isFavourite))
                }
                .onFailure {
                    // On failure the store value stays as it was.
                    AppLogger.debug("favourite not changed: ${it.message}")
                    failure.postValue(it)
                }
            loading.postValue(false)
        }
    }
}
