package main

import android.content.Intent
import androidx.lifecycle.LiveData
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.emea.inbox.messagelist.InboxListFragment
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.SkuId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlin.Lazy
import kotlin.jvm.JvmStatic

object MainScreen {

    /**
     * Resolution happens on first access, not when the Lazy is created.
     */
    @JvmStatic
    fun uaTagTracker(fragment: InboxListFragment): Lazy<UaTagTracker> = lazy { DatabaseHolder.koinFor(fragment).resolve<UaTagTracker>(UaTagTracker::class, null, null) }

    class MainViewModel(
        setting: AppSetting,
        private val streetNames: ObserveFlagUseCase,
        private val positionSource: CameraUpdater,
        private val sender: SenderUseCase,
        private val dispatcher: CardLoader,
        private val refreshAction: RefreshUseCase,
        private val deepLinkFlow: MutableStateFlow<Intent>,
        private val featureFlags: FeatureFlags,
        effects: EffectHandler,
        scope: ScopeProvider,
        pagination: PaginationHandler,
        limit: LimitProvider,
        scrollListener: ScrollListener
    ) : BaseViewModel(
        setting,
        pagination,
        scope,
        scrollListener,
        effects,
        limit
    ) {

        private val pendingDeepLinks = SingleLiveEvent<String>()

        private val destinations = SingleLiveEvent<Destination>()
        internal val destination: LiveData<Destination> = destinations

        private val cardUpdates: LiveData<Pair<Card, Boolean>> =
            CardUpdateEvents.liveData()

        /**
         * Each read builds a new flow and wrapper, so callers should keep the returned instance.
         */
        val observeDistinctPrefetch: FlowLiveData<Boolean>
            get() = toFlowLiveData(
                streetNames.observe(Unit)
                    .distinctUntilChanged()
                    // hold each distinct value for two seconds before passing it on
                    .onEach { delay(2000L) }
                    .handleErrors()
                    .flowOn(Dispatchers.Default)
            )

        internal fun startPrefetch() {
            launchSync()
        }

        /**
         * Posts the loaded card paired with the vibration flag to the card updates.
         */
        private fun launchWithVibration(withVibration: Boolean) {
            launchWithProgress {
                (cardUpdatesLiveData as StateLiveData<Pair<Card, Boolean>>).postState(
                    dispatcher.loadCard(Unit) to withVibration
                )
            }
        }

        fun handleDeepLink(intent: Intent) {
            val deepLinkString = intent.getStringExtra("deep_link")

            // An Intent without the extra sets no destination event at all, while an unknown value
            // routes to Fallback.
            if (deepLinkString != null) {

                destinations.setEvent(
                    when (deepLinkString) {
                        "payinstore" -> {
                            // Pay in store also reloads the card in the background without
                            // vibration. The destination event is set right away, not after the
                            // load.
                            launchWithVibration(false)
                            Destination.PayInStore
                        }

                        "stores" -> {
                            Destination.Stores
                        }

                        "product" -> {
                            val deepLinkParams =
                                intent.getStringArrayListExtra("deep_link_params")
                            val productId =
                                deepLinkParams?.get(0)?.let { ProductId(it) }
                            val skuId = deepLinkParams?.get(1)
                                ?.let { SkuId(it) }

                            // One present id is enough to open the product. With no params list,
                            // both ids are null and routing falls back to Home.
                            if (productId != null || skuId != null) {
                                Destination.Product(
                                    productId,
                                    skuId
                                )
                            } else {
                                Destination.Home
                            }
                        }

                        "cards/pay" -> {
                            Destination.CardsPay
                        }

                        "help" -> {
                            Destination.Help
                        }

                        "home" -> {
                            Destination.Home
                        }

                        "cards" -> {
                            Destination.Cards
                        }

                        "inbox" -> {

                            val deepLinkParams =
                                intent.getStringArrayListExtra("deep_link_params")
                            // Without params, the selection uses an empty spot id and zero for
                            // status and channel.
                            val messageSpotId = deepLinkParams?.get(0) ?: ""
                            val statusId =
                                deepLinkParams?.get(1)?.let { it.toInt() } ?: 0
                            val channelId =
                                deepLinkParams?.get(2)?.let { it.toInt() } ?: 0


                            Destination.Inbox(
                                InboxMessageSelectionModel(
                                    messageSpotId,
                                    statusId,
                                    channelId
                                )
                            )
                        }

                        "order" -> {
                            Destination.Order
                        }

                        "rewardsdetails" -> {
                            Destination.RewardsDetails
                        }

                        else -> {
                            Destination.Fallback
                        }
                    }

                )

                // Removing the extra makes a second call with the same Intent a no-op, because the
                // null check above then skips routing, so one link is not navigated to twice.
                intent.removeExtra("deep_link")
            }
        }

        fun deliverDeepLink(intent: Intent) {
            // StateFlow skips values equal to the current one, so assigning the same Intent
            // instance again emits nothing.
            deepLinkFlow.value = intent
        }

        private fun launchSync() = launchWithProgress {
            // A failing send is swallowed, and only a successful result is posted as a pending
            // event.
            runCatching { sender.send(Unit) }
                .onSuccess(pendingDeepLinks::postEvent)
        }

        fun refresh() {
            refreshAction.refresh(Unit)
        }

        fun tabs(): TabsConfig {
            // Tab order is Home, Cards, then Order only when enabled, and Stores always last.
            val tabs = mutableListOf(MainTab.HOME, MainTab.CARDS)
            if (featureFlags.isOrderEnabled()) tabs.add(MainTab.ORDER)
            tabs.add(MainTab.STORES)
            return TabsConfig(tabs)
        }

        fun updateCameraAsync(value: Boolean) {
            launchWithProgress { positionSource.updateCamera(value) }
        }

        internal val cardUpdatesLiveData: LiveData<Pair<Card, Boolean>>
            get() = cardUpdates

    }

}
