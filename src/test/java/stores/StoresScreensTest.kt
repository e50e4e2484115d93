/*
 * Drives the stores tab in a Robolectric host activity, signed in and with a location fix near
 * Covent Garden, against the backend replacement. Each test first waits for the five nearby
 * stores, then works the list, the map controller, the filter dialog, the place search dialog or
 * the store details. names reads every store held from the fragment's private list section by
 * reflection, while rows gives only the RecyclerView rows that are laid out. mapController
 * likewise reads the private map controller, whose shownStores, cameraTarget and zoom stand for
 * what the map would show.
 */
package stores

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.features.stores.StoresFragment
import com.jaldara.emea.features.stores.filter.FilterDialog
import com.jaldara.emea.features.stores.mapsearch.ui.MapSearchDialog
import com.jaldara.emea.features.stores.storedetails.StoreDetailActivity
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import com.jaldara.uk.R
import common.StoresMapController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/** The stores tab: nearby list and map, place search, filter, store details; host location near Covent Garden. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoresScreensTest : StoresTestBase(signedIn = true, located = true) {
    private lateinit var host: ActivityController<FragmentHostActivity>
    private lateinit var fragment: StoresFragment

    @Before
    fun setUp() {
        // setup creates, starts and resumes the host before the fragment is added.
        host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup()
        fragment = StoresFragment()
        // commitNow adds the fragment at once, so its views exist when the tests begin waiting.
        host.get().supportFragmentManager.beginTransaction().add(FragmentHostActivity.CONTAINER, fragment).commitNow()
    }

    private fun rows(): List<View> {
        val list = host.get().findViewById<RecyclerView>(R.id.storeList)
        // Only the rows that are laid out are children, so this can hold fewer than the stores
        // held: four of five here.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The stores the list holds, in its order (the panel shows the first four). */
    private fun names(): List<String> {
        // Reads the private field by reflection, so renaming it fails here at run time, not at
        // compile time; while the section is still null, this gives an empty list.
        val section = StoresFragment::class.java.getDeclaredField("storesListSection").apply { isAccessible = true }.get(fragment) as common.StoresListSection?
        return section?.content?.stores?.map { it.name }.orEmpty()
    }

    /**
     * Also read by reflection, so it breaks at run time if the field is renamed.
     */
    private fun mapController(): StoresMapController =
        StoresFragment::class.java.getDeclaredField("mapController").apply { isAccessible = true }.get(fragment) as StoresMapController

    @Test
    fun nearbyStoresShowNearestFirstWithWalkingTimes() {
        // The wait also needs "walk" on the first row, so the picture shows walking times; the
        // names go into the failure message.
        assertTrue(names().toString(), waitUntil { names().size == 5 && rows().first().findViewById<TextView>(R.id.storeDetails).text.contains("walk") })
        picture(host.get(), "stores")
        assertEquals(listOf("Covent Garden", "King's Cross Station", "Shepherd's Bush", "Canary Wharf", "Hayes Drive-thru"), names())
        // Five names against four rows, so only the first four are compared.
        assertEquals(names().take(4), rows().map { it.findViewById<TextView>(R.id.storeName).text.toString() })
        assertTrue(texts(host.get()).containsAll(listOf("Nearby", "Favourites")))
        // The map has no engine here: the markers and camera are kept for the list's stores.
        assertEquals(5, mapController().shownStores.size)
        assertEquals("Covent Garden", mapController().shownStores.first().name)
        // The seeded favourite has its star and is the Favourites tab's one store.
        assertEquals("★", rows().first().findViewById<Button>(R.id.favouriteButton).text)
        // The second tab is Favourites; selecting it narrows the list to the one seeded favourite.
        host.get().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertTrue(names().toString(), waitUntil { names() == listOf("Covent Garden") })
    }

    @Test
    fun theMapSearchesAgainOnlyAtZoomNineOrCloser() {
        assertTrue("list: " + names() + " texts: " + texts(host.get()), waitUntil { names().size == 5 })
        val viewList = host.get().findViewById<Button>(R.id.viewListButton)
        // Zoom 8.5 is below nine, so no new search is offered: the View list button stays gone and
        // Covent Garden stays first.
        mapController().onCameraIdle(LatLngDTO(51.503, -0.42), 8.5f)
        // The condition is never true, so this just runs the main looper for one second and
        // returns false; the negation lets that pending work settle before the checks.
        assertTrue(waitUntil(1_000) { false }.not())
        assertEquals(View.GONE, viewList.visibility)
        assertEquals("Covent Garden", names().first())
        // At zoom 9 exactly, the View list button appears; clicking it lists the stores for the
        // new centre, with Hayes Drive-thru first.
        mapController().onCameraIdle(LatLngDTO(51.503, -0.42), 9f)
        assertTrue(waitUntil { viewList.visibility == View.VISIBLE })
        viewList.performClick()
        assertTrue(names().toString(), waitUntil { names().firstOrNull() == "Hayes Drive-thru" })
    }

    @Test
    fun aFilterNarrowsTheListAndNamesItsCount() {
        assertTrue("list: " + names() + " texts: " + texts(host.get()), waitUntil { names().size == 5 })
        host.get().findViewById<Button>(R.id.filterButton).performClick()
        var dialog: FilterDialog? = null
        // The dialog is looked up by tag on the child fragment manager on each pass, and counts as
        // ready once six checkboxes exist.
        assertTrue(waitUntil { dialog = fragment.childFragmentManager.findFragmentByTag(FilterDialog.TAG) as FilterDialog?; dialog?.view?.let { boxes(it).size == 6 } == true })
        val root = dialog!!.requireView()
        // The box is picked by its label; with Drive-thru applied, one store remains and the
        // button shows a count of one.
        boxes(root).first { it.text == "Drive-thru" }.performClick()
        root.findViewById<Button>(R.id.applyButton).performClick()
        assertTrue(names().toString(), waitUntil { names() == listOf("Hayes Drive-thru") })
        assertEquals("Filter (1)", host.get().findViewById<Button>(R.id.filterButton).text)
    }

    @Test
    fun aSearchedPlaceMovesTheMapThere() {
        assertTrue("list: " + names() + " texts: " + texts(host.get()), waitUntil { names().size == 5 })
        val toolbar = host.get().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // Calls the fragment's menu handler directly with the search item.
        fragment.onMenuItemClick(toolbar.menu.findItem(R.id.action_search))
        var dialog: MapSearchDialog? = null
        assertTrue(waitUntil { dialog = fragment.childFragmentManager.findFragmentByTag(MapSearchDialog.TAG) as MapSearchDialog?; dialog?.view != null })
        // Setting the text is the only trigger; the results are then awaited.
        dialog!!.requireView().findViewById<EditText>(R.id.search_edit_text).setText("green")
        val results = dialog!!.requireView().findViewById<RecyclerView>(R.id.resultsList)
        assertTrue(waitUntil { results.childCount > 0 })
        assertEquals("Greenwich", results.getChildAt(0).findViewById<TextView>(R.id.resultTitle).text)
        results.getChildAt(0).performClick()
        // The camera moves to Greenwich's latitude, 51.4826, at zoom 15, and the dialog is
        // dismissed, so its tag no longer resolves.
        assertTrue(waitUntil { mapController().cameraTarget?.latitude == 51.4826 })
        assertEquals(15f, mapController().zoom)
        assertTrue(fragment.childFragmentManager.findFragmentByTag(MapSearchDialog.TAG) == null)
    }

    @Test
    fun aPlaceSearchWithNoMatchSaysSoAndStopsItsSpinner() {
        assertTrue(waitUntil { names().size == 5 })
        fragment.onMenuItemClick(host.get().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search))
        var dialog: MapSearchDialog? = null
        assertTrue(waitUntil { dialog = fragment.childFragmentManager.findFragmentByTag(MapSearchDialog.TAG) as MapSearchDialog?; dialog?.view != null })
        val root = dialog!!.requireView()
        // A query with no match should show the message and empty texts and hide the results list.
        root.findViewById<EditText>(R.id.search_edit_text).setText("zzzz")
        val shown = { id: Int -> root.findViewById<View>(id).visibility == View.VISIBLE }
        assertTrue(waitUntil { shown(R.id.messageText) && shown(R.id.emptyText) && !shown(R.id.resultsList) })
        // The spinner must be gone within two seconds after the empty result.
        assertTrue(waitUntil(2_000) { !shown(R.id.progressBar) })
    }

    @Test
    fun storeDetailsOpenAndTheStoreIsFavouritedAndUnfavourited() {
        assertTrue("list: " + names() + " texts: " + texts(host.get()), waitUntil { names().size == 5 })
        // Robolectric records the started intent but does not launch it, so the details activity
        // is built by hand from that intent.
        rows()[1].findViewById<Button>(R.id.infoButton).performClick()
        val intent = shadowOf(host.get()).nextStartedActivity
        val store = intent.getParcelableExtra<NearbyStoreViewData>("key_storeVO")
        assertEquals("King's Cross Station", store!!.name)

        val details = Robolectric.buildActivity(StoreDetailActivity::class.java, intent).setup()
        assertTrue(texts(details.get()).toString(), waitUntil { texts(details.get()).contains("Euston Road, London, N1 9AL") })
        picture(details.get(), "store-details")
        val toolbar = details.get().toolbar
        assertTrue(waitUntil { toolbar.menu.findItem(R.id.action_favourite)?.title == "Favourite" })
        // Finds the first fragment that handles menu clicks and calls it with the favourite item;
        // each call toggles the title between Favourite and Unfavourite.
        details.get().supportFragmentManager.fragments.filterIsInstance<androidx.appcompat.widget.Toolbar.OnMenuItemClickListener>().first()
            .onMenuItemClick(toolbar.menu.findItem(R.id.action_favourite))
        assertTrue(waitUntil { toolbar.menu.findItem(R.id.action_favourite)?.title == "Unfavourite" })
        details.get().supportFragmentManager.fragments.filterIsInstance<androidx.appcompat.widget.Toolbar.OnMenuItemClickListener>().first()
            .onMenuItemClick(toolbar.menu.findItem(R.id.action_favourite))
        assertTrue(waitUntil { toolbar.menu.findItem(R.id.action_favourite)?.title == "Favourite" })
    }

    /**
     * Collects every CheckBox under root, depth first, hidden ones included, unlike texts, which
     * skips views that are not visible.
     */
    private fun boxes(root: View): List<CheckBox> {
        val out = ArrayList<CheckBox>()
        fun walk(v: View) {
            if (v is CheckBox) out += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}

