package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.jaldara.emea.base_kmm.data.vo.StoreFilter
import kotlinx.coroutines.Dispatchers
import stores.RegistryResult

/**
 * FilterDialog's view model over the shared filter logic (RegistryResult): the selected codes
 * paired with the store features to offer, loading them, and applying a selection.
 */
class StoreFilterViewModel(private val registry: RegistryResult) : ViewModel() {

    val filters: LiveData<Pair<List<String>, List<StoreFilter>>> = registry.namesAndFilters.asLiveData(Dispatchers.Default)

    /** The selected codes alone. */
    val selectedCodes: LiveData<List<String>> = filters.map { it.first }

    fun loadFilters() {
        registry.collectFilters()
    }

    fun updateSelection(codes: List<String>) {
        registry.applyFilterCodes(codes)
    }

    override fun onCleared() {
        registry.clear()
    }
}
