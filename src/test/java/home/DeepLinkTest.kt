/*
 * Builds MainViewModel with fixed dependencies: an analytics client that does nothing, flag and
 * feature sources that answer false or emit nothing, and a card loader. It feeds the view model
 * Intents carrying a deep_link extra and optional string-list parameters. handleIntent sets
 * navigationEvents to a MainEvent, which the open helper returns. The list of tabs follows the
 * ordering switch given as the last argument.
 */
package home

import analytics.AnalyticsClient
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.EventData
import android.content.Intent
import app.FeatureRepository
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.emea.order_kmm.data.vo.ProductId
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import main.MainScreen
import o.FlagChecker
import o.SessionEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.BottomTab
import shared.MainEvent

/** The main screen's deep links: each link's destination, its parameters, and the tabs shown. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class DeepLinkTest {
    /**
     * Every dependency answers with a fixed value, so the only inputs that change between tests
     * are ordering and the Intent.
     */
    private fun viewModel(ordering: Boolean = false) = MainScreen.MainViewModel(
        { false }, { }, object : SessionEvents, kotlinx.coroutines.flow.Flow<Unit> by emptyFlow() {},
        object : FlagChecker { override fun check(flag: Boolean) = false },
        AnalyticsTracker(object : AnalyticsClient {
            override suspend fun refresh() = Unit
            override suspend fun sendEvent(event: AnalyticsEvent, params: List<Pair<String, Any?>>?) = Unit
            override suspend fun record(event: EventData) = Unit
        }),
        FeatureRepository { flowOf(false) },
        MainScreen.ObserveFlagUseCase { emptyFlow() },
        MainScreen.CardLoader { error("no card in this test") },
        { ordering },
    )

    /**
     * Parameters go under deep_link_params unless key names another extra. An empty vararg adds no
     * list at all, which the inbox test contrasts with an explicit empty list.
     */
    private fun open(link: String?, vararg params: String, key: String = "deep_link_params"): MainEvent? {
        val vm = viewModel()
        val intent = Intent().apply {
            if (link != null) putExtra("deep_link", link)
            if (params.isNotEmpty()) putStringArrayListExtra(key, arrayListOf(*params))
        }
        vm.handleIntent(intent)
        // The last navigation event, or null if handleIntent set none.
        return vm.navigationEvents.value
    }

    @Test
    fun eachLinkOpensItsDestination() {
        // payinstore and cards/pay both lead to the payment screen.
        assertEquals(MainEvent.OpenPayment, open("payinstore"))
        assertEquals(MainEvent.OpenStores, open("stores"))
        assertEquals(MainEvent.OpenPayment, open("cards/pay"))
        assertEquals(MainEvent.OpenHelp, open("help"))
        assertEquals(MainEvent.OpenHome, open("home"))
        assertEquals(MainEvent.OpenCards, open("cards"))
        assertEquals(MainEvent.OpenOrder, open("order"))
        assertEquals(MainEvent.OpenRewards, open("rewardsdetails"))
    }

    @Test
    fun anUnknownLinkGoesHomeAndNoLinkGoesNowhere() {
        assertEquals(MainEvent.OpenHome, open("somewhere-else"))
        assertNull(open(null))
    }

    @Test
    fun productLinksNeedAnIdOrASku() {
        // Parameters are positional: the product id first, then the sku.
        assertEquals(MainEvent.OpenProduct(ProductId("15002"), "sku-1"), open("product", "15002", "sku-1"))
        // The splash hands an absent id on as "": a link with only a sku opens it by the sku.
        assertEquals(MainEvent.OpenProduct(null, "S12002"), open("product", "", "S12002"))
        // A product link with neither an id nor a sku goes home instead of opening an empty
        // product.
        assertEquals(MainEvent.OpenHome, open("product"))
    }

    @Test
    fun inboxLinksCarryTheMessageItsPositionAndCount() {
        // Inbox parameters are the message id, the position and the count, with the last two read
        // as Ints: welcome, 0, 2 gives the selection (welcome, 0, 2).
        val event = open("inbox", "welcome", "0", "2") as MainEvent.OpenInboxMessage
        assertEquals(InboxMessageSelectionModel("welcome", 0, 2), event.selection)
        // without parameters (none, or the empty list the splash hands on) the inbox list opens (an empty message id)
        assertEquals("", (open("inbox") as MainEvent.OpenInboxMessage).selection.messageId)
        val vm = viewModel()
        vm.handleIntent(Intent().putExtra("deep_link", "inbox").putStringArrayListExtra("params-from-splash", arrayListOf()))
        assertEquals("", (vm.navigationEvents.value as MainEvent.OpenInboxMessage).selection.messageId)
        // the splash hands the parameters on under its own key
        assertEquals("welcome", (open("inbox", "welcome", "0", "2", key = "params-from-splash") as MainEvent.OpenInboxMessage).selection.messageId)
    }

    @Test
    fun anInboxLinkWithBlankNumbersOpensTheMessageAtZero() {
        // Blank position and count are read as 0 rather than failing.
        assertEquals(InboxMessageSelectionModel("welcome", 0, 0), (open("inbox", "welcome", "", "") as MainEvent.OpenInboxMessage).selection)
    }

    @Test
    fun aLinkIsFollowedOnce() {
        val vm = viewModel()
        val intent = Intent().putExtra("deep_link", "stores")
        vm.handleIntent(intent)
        // handleIntent removes the deep_link extra from the Intent it was given, so handling the
        // same Intent again does not navigate a second time.
        assertEquals(null, intent.getStringExtra("deep_link"))
    }

    @Test
    fun theOrderTabShowsOnlyWhenOrderingIsOn() {
        // ORDER sits between CARDS and STORES when ordering is on.
        assertEquals(listOf(BottomTab.HOME, BottomTab.CARDS, BottomTab.STORES), viewModel(false).tabs.tabs)
        assertEquals(listOf(BottomTab.HOME, BottomTab.CARDS, BottomTab.ORDER, BottomTab.STORES), viewModel(true).tabs.tabs)
    }
}
