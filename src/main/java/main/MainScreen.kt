/*
 * Routes deep-link intents to one-shot navigation events for the main screen, and exposes a card
 * reward stream, an order-prompt stream and the bottom tabs. An intent reaches handleDeepLink
 * through handleIntent or handleResult. handleDeepLink maps the intent's "deep_link" extra to a
 * MainEvent, sets that event on destinations, then removes the extra. The "payinstore" link also
 * loads the card, and the result lands in cardUpdates with a vibration flag. The tab list is
 * rebuilt from orderingConfig each time it is read.
 */
package main

import analytics.AnalyticsTracker
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.FeatureRepository
import app.PageSource
import app.asState
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.SkuId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import o.EventLiveData
import o.FlagChecker
import o.LogoutHandler
import o.SessionCheck
import o.SessionController
import o.SessionEvents
import shared.BottomTab
import shared.MainEvent
import shared.MainTabs
import shared.OrderingConfig

object MainScreen {

    /** What the main screen needs besides its session: the primary card, the order prompt's flag and whether ordering is on. */
    fun interface CardLoader {
        suspend fun loadCard(params: Unit): Card
    }

    fun interface ObserveFlagUseCase {
        fun observe(params: Unit): Flow<Boolean>
    }

    /**
     * The first six constructor arguments are passed unchanged to SessionController. The prompt
     * flag, card loader, ordering config and deepLinkFlow stay in this class.
     */
    class MainViewModel(
        session: SessionCheck,
        logout: LogoutHandler,
        sessionEvents: SessionEvents,
        flags: FlagChecker,
        analytics: AnalyticsTracker,
        features: FeatureRepository,
        private val orderPromptFlag: ObserveFlagUseCase,
        private val cardLoader: CardLoader,
        private val orderingConfig: OrderingConfig,
        private val deepLinkFlow: MutableStateFlow<Intent?> = MutableStateFlow(null),
    ) : SessionController(
        session,
        logout,
        sessionEvents,
        flags,
        analytics,
        features
    ) {

        /**
         * destinations is the only writable holder. destination and navigationEvents are read-only
         * views of this same object, so all three deliver identical events.
         */
        private val destinations = EventLiveData<MainEvent>()
        internal val destination: LiveData<MainEvent> = destinations

        /** The deep links' destinations, as the main screen navigates to them. */
        val navigationEvents: LiveData<MainEvent> get() = destination

        /**
         * It is written with postValue from the launched coroutine, so the card can arrive off the
         * main thread. rewardEvent and cardUpdatesLiveData both read this object.
         */
        private val cardUpdates = MutableLiveData<Pair<Card, Boolean>>()

        /** A card update with whether to vibrate: the reward the screen shows. */
        val rewardEvent: LiveData<Pair<Card, Boolean>> get() = cardUpdatesLiveData

        /** Raised (after two seconds) when the order prompt's flag turns on. */
        val promptEvent: PageSource<Boolean> by lazy { orderPromptChanges }

        /**
         * This is a getter, so every read calls tabs() and returns a new MainTabs that reflects
         * orderingConfig at that moment.
         */
        val tabs: MainTabs get() = tabs()

        fun start() = Unit

        fun handleIntent(intent: Intent) = handleDeepLink(intent)

        /** Results of the screens main opened: a deep link they hand back. */
        fun handleResult(intent: Intent?) {
            // A null result is ignored. A non-null intent goes through the same routing as
            // handleIntent.
            intent?.let(::handleDeepLink)
        }

        fun onStoresTabSelected() = Unit

        /**
         * Each read of this property builds a new flow chain, and promptEvent keeps the first one
         * through lazy. distinctUntilChanged drops repeats such as true, true, so only changes are
         * delayed. The empty catch ends the stream quietly on an upstream error.
         */
        val orderPromptChanges: PageSource<Boolean>
            get() = orderPromptFlag.observe(Unit)
                    .distinctUntilChanged()
                    // hold each distinct value for two seconds before passing it on
                    .onEach { delay(2000L) }
                    .catch { }
                    .flowOn(Dispatchers.Default)
                    .asState()

        private fun launchWithVibration(withVibration: Boolean) {
            launchWithProgress {
                // The Pair carries the loaded card and the flag. For example, the "payinstore"
                // branch posts (card, false).
                cardUpdates.postValue(cardLoader.loadCard(Unit) to withVibration)
            }
        }

        fun handleDeepLink(intent: Intent) {
            // When this extra is absent, the method does nothing. Because the extra is removed at
            // the end, a second call with the same intent also does nothing.
            val deepLinkString = intent.getStringExtra("deep_link")

            if (deepLinkString != null) {

                // The when expression picks the event, and any side effect in a branch runs before
                // the event is set. For example, "payinstore" starts the card load first. Any
                // unlisted string falls back to OpenHome.
                destinations.setValue(
                    when (deepLinkString) {
                        "payinstore" -> {
                            launchWithVibration(false)
                            MainEvent.OpenPayment
                        }

                        "stores" -> {
                            MainEvent.OpenStores
                        }

                        "product" -> {
                            val deepLinkParams = intent.deepLinkParams()
                            // An empty first parameter counts as no product id, but the second
                            // parameter is kept even when empty. For example, ["", "123"] gives
                            // OpenProduct(null, "123"). A missing list or an empty list gives
                            // OpenHome.
                            val productId =
                                deepLinkParams?.getOrNull(0)?.takeIf { it.isNotEmpty() }?.let { ProductId(it) }
                            val skuId = deepLinkParams?.getOrNull(1)
                                ?.let { SkuId(it) }

                            if (productId != null || skuId != null) {
                                MainEvent.OpenProduct(
                                    productId,
                                    skuId?.value
                                )
                            } else {
                                MainEvent.OpenHome
                            }
                        }

                        "cards/pay" -> {
                            MainEvent.OpenPayment
                        }

                        "help" -> {
                            MainEvent.OpenHelp
                        }

                        "home" -> {
                            MainEvent.OpenHome
                        }

                        "cards" -> {
                            MainEvent.OpenCards
                        }

                        "inbox" -> {

                            val deepLinkParams = intent.deepLinkParams()
                            // Missing values fall back to defaults, and so do non-numeric values
                            // for the two ids. For example, ["abc", "x"] gives
                            // InboxMessageSelectionModel("abc", 0, 0), and no parameters gives
                            // ("", 0, 0).
                            val messageSpotId = deepLinkParams?.getOrNull(0) ?: ""
                            val statusId =
                                deepLinkParams?.getOrNull(1)?.let { it.toIntOrNull() } ?: 0
                            val channelId =
                                deepLinkParams?.getOrNull(2)?.let { it.toIntOrNull() } ?: 0


                            MainEvent.OpenInboxMessage(
                                InboxMessageSelectionModel(
                                    messageSpotId,
                                    statusId,
                                    channelId
                                )
                            )
                        }

                        "order" -> {
                            MainEvent.OpenOrder
                        }

                        "rewardsdetails" -> {
                            MainEvent.OpenRewards
                        }

                        else -> {
                            MainEvent.OpenHome
                        }
                    }

                )

                // The extra is cleared only after the event is set, and only on the branch where
                // the extra was present.
                intent.removeExtra("deep_link")
            }
        }

        fun deliverDeepLink(intent: Intent) {
            deepLinkFlow.value = intent
        }

        fun tabs(): MainTabs {
            // The tab order is fixed: HOME, CARDS, ORDER only when ordering is enabled, then
            // STORES. With ordering off, there are three tabs.
            val tabs = mutableListOf(BottomTab.HOME, BottomTab.CARDS)
            if (orderingConfig.isEnabled()) tabs.add(BottomTab.ORDER)
            tabs.add(BottomTab.STORES)
            return MainTabs(tabs)
        }

        /**
         * This is the same LiveData that rewardEvent returns, exposed under a second internal
         * name.
         */
        internal val cardUpdatesLiveData: LiveData<Pair<Card, Boolean>>
            get() = cardUpdates

        /**
         * The link's parameters. The splash hands them on under a key of its hidden name table, so
         * when the plain key is absent the intent's one list of strings is read.
         */
        private fun Intent.deepLinkParams(): ArrayList<String>? =
            getStringArrayListExtra("deep_link_params")
                ?: extras?.keySet()?.firstNotNullOfOrNull { key -> runCatching { getStringArrayListExtra(key) }.getOrNull() }
    }

}
