/*
 * Opens StoreDetailActivity as the stores list does, with a store's view data under key_storeVO,
 * and checks what its share and call buttons start. handles registers a made-up activity on
 * Robolectric's package manager so that an intent with that action resolves. The call test clicks
 * once before any dialler is registered and expects nothing to start, then clicks again after
 * registering one. details returns only once the store's address is on screen, so the buttons act
 * on the loaded store.
 */
package stores

import android.content.ComponentName
import android.content.Intent
import android.widget.Button
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.features.stores.storedetails.StoreDetailActivity
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import com.jaldara.uk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A store's share and call actions; a store the device can't handle is not launched. */
class StoreShareTest : StoresTestBase() {
    /** An app on the device that takes [action] (with any data). */
    private fun handles(action: String) {
        val handler = ComponentName("other.app", "Handler")
        // Added under a made-up package, so the shadow package manager resolves intents of this
        // action to it.
        shadowOf(context.packageManager).addActivityIfNotPresent(handler)
        shadowOf(context.packageManager).addIntentFilterForActivity(handler, android.content.IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // A dial intent carries a tel: URI and a share intent a text/plain type; the filter
            // must match the kind the app sends, or the intent does not resolve.
            if (action == Intent.ACTION_DIAL) addDataScheme("tel") else addDataType("text/plain")
        })
    }

    private fun details(): StoreDetailActivity {
        // As the stores list opens it: the store's view data under key_storeVO (the API is asked for it by number).
        val store = NearbyStoreViewData(1002, "10002", false, 2.1f, false, "King's Cross Station", LatLngDTO(51.5308, -0.1238),
            null, NearbyStore.OpenState.OPEN_NOW, NearbyStore.MopState.OPEN, NearbyStore.TableServiceState.UNAVAILABLE, emptyList())
        val intent = Intent(context, StoreDetailActivity::class.java).putExtra("key_storeVO", store)
        // setup takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(StoreDetailActivity::class.java, intent).setup().get()
        // Waits for the address, so the button clicks act on the loaded store.
        assertTrue(waitUntil { texts(activity).contains("Euston Road, London, N1 9AL") })
        return activity
    }

    @Test
    fun theShareTextIsTheBaseUrlThenStoreThenTheId() {
        handles(Intent.ACTION_SEND)
        val activity = details()
        activity.findViewById<Button>(R.id.shareButton).performClick()
        // nextStartedActivity removes and returns the next recorded intent, or null when none is
        // left.
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("text/plain", shared.type)
        // The store's id is 1002 and its number is 10002; the share link ends in the id, 1002.
        assertEquals("https://www.example.com/store/1002", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun callingDialsTheStoreAndNothingStartsWithoutADialler() {
        val activity = details()
        activity.findViewById<Button>(R.id.callButton).performClick()
        // With no activity handling ACTION_DIAL, the click starts nothing and does not throw.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        handles(Intent.ACTION_DIAL)
        activity.findViewById<Button>(R.id.callButton).performClick()
        assertEquals("tel:+442079460002", shadowOf(activity).nextStartedActivity.dataString)
    }
}
