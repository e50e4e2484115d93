/*
 * Checks, against the backend replacement and with a location fix, that filter codes applied
 * through the RegistryResult narrow the stores of a StoresMapViewModel, and that the place search
 * returns a place with its coordinates. The map view model is built on the Koin ConfigStore, and
 * codes applied through the Koin RegistryResult reach its mapState. The map must hold its five
 * stores before any filter is applied. The registry's flow is collected on a background coroutine
 * while the main looper is idled.
 */
package stores

import com.google.android.libraries.places.api.net.PlacesClient
import common.StoresMapViewModel
import o.ConfigStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import places.ServerPlacesClient
import shared.MapSearchViewModel
import stores.RegistryResult

/** The filter codes narrow the stores; the place search answers from the backend replacement. */
class StoreRulesTest : StoresTestBase(located = true) {
    @Test
    fun appliedFilterCodesNarrowTheListToStoresWithThoseFeatures() {
        val map = StoresMapViewModel(get(ConfigStore::class.java))
        // An empty observer keeps the LiveData active, so sources that run only while observed
        // keep feeding mapState.
        map.mapState.observeForever { }
        map.onListReady()
        assertTrue(waitUntil { map.mapState.value?.stores?.size == 5 })

        val registry = get<RegistryResult>(RegistryResult::class.java)
        var offered: Pair<List<String>, List<com.jaldara.emea.base_kmm.data.vo.StoreFilter>>? = null
        // Collects on a background dispatcher, since waitUntil only idles the main looper; the job
        // is cancelled at the end of the test.
        val collect = CoroutineScope(Dispatchers.Default).launch { registry.namesAndFilters.collect { offered = it } }
        registry.collectFilters()
        assertTrue(waitUntil { offered?.second?.size == 4 })
        assertEquals(listOf("XO", "WF", "DT", "CL"), offered!!.second.map { it.code })

        // Applying DT leaves one store and is echoed back as the registry's applied codes.
        registry.applyFilterCodes(listOf("DT"))
        assertTrue(waitUntil { map.mapState.value?.filters == listOf("DT") })
        assertEquals(listOf("Hayes Drive-thru"), map.mapState.value!!.stores.map { it.name })
        assertTrue(waitUntil { offered?.first == listOf("DT") })

        // OPEN_247 is not among the four offered codes, yet both codes are kept in the filters;
        // with WF added the list still holds only Hayes Drive-thru.
        registry.applyFilterCodes(listOf("WF", "OPEN_247"))
        assertTrue(waitUntil { map.mapState.value?.filters?.size == 2 })
        assertEquals(listOf("Hayes Drive-thru"), map.mapState.value!!.stores.map { it.name })
        collect.cancel()
    }

    @Test
    fun aSearchedPlaceIsFetchedWithItsLocation() {
        val places = get<PlacesClient>(PlacesClient::class.java)
        // The PlacesClient from Koin must be the server-backed one, so that searches reach the
        // backend replacement.
        assertTrue(places is ServerPlacesClient)
        val search = get<MapSearchViewModel>(MapSearchViewModel::class.java)
        search.onQueryChanged("green")
        assertTrue(waitUntil { search.uiState.value is MapSearchViewModel.UiState.Results })
        val first = (search.uiState.value as MapSearchViewModel.UiState.Results).items.first()
        assertEquals("Greenwich", first.title)
        search.selectPlace(first)
        assertTrue(waitUntil { search.actions.value is MapSearchViewModel.Action.SelectCardAction })
        val chosen = (search.actions.value as MapSearchViewModel.Action.SelectCardAction).card
        assertEquals(51.4826, chosen.location!!.latitude, 1e-6)
        // No wait follows load, so the ShowRecents effect must be set before load returns; the
        // card just selected is its only item.
        search.load()
        assertEquals(listOf(chosen), (search.effects.value as MapSearchViewModel.Effect.ShowRecents).items)
    }
}
