/*
 * Sends analytics events to Firebase, and can keep a short in-memory history of recent events for
 * a listener. Every event passes through logEvent, which refreshes the loyalty user properties,
 * adds extra parameters for each descriptor the event declares, sends the bundle, and then
 * optionally records it. handleDescriptor reads shared state fetched once per event (loyalty
 * status, stored profile, store state) and writes through the typed put helpers, which all end in
 * putParameter. The recent-event queue is shared between calls and guarded by its own lock; the
 * listener receives copies of it on the main thread.
 */
package o

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.until

class AnalyticsEventLogger(
    private val context: Context,
    private val accountStore: Lazy<AccountStore>,
    private val partnerRepository: Lazy<PartnerRepository>,
    private val bindingDelegate: Lazy<CardRepository>,
    private val configStore: Lazy<ConfigStore>,
    private val drawable: UserIdEncoder,
    private val preference: AnalyticsSettings
) : AnalyticsTracker {

    /**
     * Holds a single listener; each call to setRecentEventsListener replaces the previous one, and
     * while it is null recorded events are queued but nobody is told.
     */
    private var eventsListener: ((List<AnalyticsTracker.LoggedEvent>) -> Unit)? = null
    
    /**
     * Read once at construction. It falls back to 150 when the resource text is not a number, and
     * it divides star balances in RewardAvailability.
     */
    private val starValue = context.getString(Res.StringIds.rewardStarValue).toFloatOrNull() ?: 150f
    
    // Allows parameters that are written with force = true
    private val enabled = true
    /**
     * Queue order is arrival order, so poll removes the oldest event. Reads and writes happen only
     * inside synchronized(recentEvents).
     */
    private val recentEvents: Queue<AnalyticsTracker.LoggedEvent> = LinkedList()

    override suspend fun updateUserId() {
        val region = partnerRepository.value.getStoredProfile()
        // The Firebase user id is set only when a stored profile has a non-empty id, and the id is
        // encoded first. Otherwise the id already set is left as it is.
        region?.userId()?.takeIf { it.isNotEmpty() }?.let { id ->
            val encodedId = drawable.encode(id)
            FirebaseAnalytics.getInstance(context).setUserId(encodedId)
        }
    }

    override suspend fun trackEvent(
        marker: AnalyticsEvent,
        list: List<Pair<String, Any>>?
    ) {
        // A null parameter list gives an empty array, so the event is still logged with only the
        // descriptor parameters.
        val arr = list?.toTypedArray() ?: emptyArray()
        val bundle = BundleFactory.fromPairs(*arr)
        logEvent(marker, bundle)
    }

    override suspend fun trackBundledEvent(event: BundledAnalyticsEvent) {
        val bundle = EventBundles.toBundle(event)
        // The cast throws ClassCastException unless the bundled event also implements
        // AnalyticsEvent.
        logEvent(event as AnalyticsEvent, bundle)
    }

    override fun setRecentEventsListener(listener: (List<AnalyticsTracker.LoggedEvent>) -> Unit) {
        eventsListener = listener
    }

    private suspend fun logEvent(marker: AnalyticsEvent, bundle: Bundle) {
        // These three lookups run once per event and are passed to every descriptor, so all
        // parameters of one event describe the same snapshot.
        val fragment = accountStore.value.loyaltyStatus()
        val region = partnerRepository.value.getStoredProfile()
        val storeState = configStore.value.storeState()

        // The user properties are stored as strings. Missing numbers become empty strings, while a
        // missing loyalty level stays null.
        val userProps = mapOf(
            "starLoyaltyLevel" to fragment?.loyaltyLevel(),
            "starsToNextReward" to fragment?.starsToNextReward()?.toString().orEmpty(),
            "starAmountHit" to fragment?.starBalance()?.toString().orEmpty()
        )

        for (entry in userProps.entries) {
            FirebaseAnalytics.getInstance(context).setUserProperty(entry.key, entry.value)
            DebugLog.debug("AnalyticsHelper - userProperty: $entry")
        }

        // A failure while adding parameters stops adding them, but the event is still sent
        runCatching {
            // Descriptors write in list order into one bundle, so a key written twice (for example
            // selectedTransitMode from StoreSelection and then OrderSetup) keeps the later value.
            for (descriptor in marker.parameters()) {
                handleDescriptor(descriptor, bundle, fragment, region, storeState)
            }
        }

        AppLogger.debug("logEvent - event: ${marker.name()}, bundle: $bundle")

        // The event is sent before the history check, so turning history off never stops sending.
        AnalyticsSender.send(context, marker, bundle)

        if (!preference.isEventHistoryEnabled()) return

        // Recording runs off the caller's dispatcher. The listener call inside it then switches to
        // Main.
        withContext(Dispatchers.Default) {
            recordRecentEvent(marker, bundle)
        }
    }

    private suspend fun handleDescriptor(
        descriptor: EventParameter,
        bundle: Bundle,
        fragment: LoyaltyStatus?,
        region: UserSession?,
        storeState: StoreState
    ) {
        when (descriptor) {
            // Kinds not named here fall through to the else branch and add nothing.
            EventParameter.None -> {}

            EventParameter.Stars -> {
                putFloat(bundle, "starAmountHit", fragment?.starBalance())
                putFloat(bundle, "starsToNextReward", fragment?.starsToNextReward())
                putString(bundle, "starLoyaltyLevel", fragment?.loyaltyLevel())
            }

            is EventParameter.PaymentCard -> {
                // The card is fetched even when the descriptor carries details. Each field prefers
                // the descriptor's value and falls back to the card only when that value is null.
                val card = bindingDelegate.value.fetchCard()
                putDouble(
                    bundle,
                    "autoReloadAmount",
                    descriptor.details()?.autoReloadAmount() ?: card?.autoReloadAmount()
                )
                putString(
                    bundle,
                    "autoReloadCurrencyCode",
                    descriptor.details()?.currencyCode() ?: card?.currencyCode()
                )
                putBoolean(
                    bundle,
                    "autoReloadEnabledHit",
                    NullDefaults.orFalse(descriptor.details()?.autoReloadEnabled() ?: card?.isAutoReloadEnabled())
                )
                putDouble(
                    bundle,
                    "cardValue",
                    descriptor.details()?.cardValue() ?: card?.balance(),
                    force = true
                )
                putBoolean(
                    bundle,
                    "isDefaultPaymentMethod",
                    descriptor.details()?.isDefaultPaymentMethod() ?: NullDefaults.orFalse(card?.isDefault())
                )
                // The manual reload amount comes only from the details, and the threshold only
                // from the card.
                putDouble(bundle, "manualReloadAmount", descriptor.details()?.manualReloadAmount())
                putDouble(bundle, "autoReloadThresholdAmount", card?.autoReloadThreshold())
            }

            is EventParameter.StoreSelection -> {
                putString(bundle, "selectedTransitMode", descriptor.info()?.transitMode()?.key)
                putString(bundle, "storeSelectionType", descriptor.info()?.selectionType()?.key)
                putString(bundle, "selectedPickupOption", descriptor.info()?.pickupOption()?.key)
                // When there is no distance, 0 is written rather than the key being skipped.
                putFloat(
                    bundle,
                    "distanceToStore",
                    descriptor.info()?.distance()?.let { DistanceConverter.convert(it) } ?: 0f,
                    force = true
                )
                putInt(bundle, "storeNearbyCount", descriptor.info()?.nearbyCount())
            }

            is EventParameter.Order -> {
                putString(bundle, "orderPaymentMethod", descriptor.details()?.paymentMethod())
                putString(bundle, "cartProductIdList", descriptor.details()?.cartProductIds())
                // The wait time is always written as an empty string.
                putString(bundle, "estimatedWaitTime", "")
                putDouble(bundle, "totalAmount", descriptor.details()?.totalAmount())
                putDouble(bundle, "subTotalAmount", descriptor.details()?.subTotalAmount())
                putDouble(bundle, "discountAmount", descriptor.details()?.discountAmount())
                putDouble(bundle, "taxAmount", descriptor.details()?.taxAmount())
                putDouble(bundle, "stars", descriptor.details()?.stars())
            }

            is EventParameter.Product -> {
                putString(bundle, "productName", descriptor.details()?.name())
                putString(bundle, "productNumber", descriptor.details()?.number())
                putString(bundle, "productSizeCode", descriptor.details()?.sizeCode())
                putString(bundle, "productAddSource", descriptor.addSource())
                // With starValue 150 the tier reads "150.0 stars", because a Float is interpolated
                // with its decimal.
                putString(bundle, "redemptionTier", "$starValue stars")
                putString(bundle, "productPrice", descriptor.details()?.price())
            }

            EventParameter.Reward -> {
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val s = fragment?.rewardExpiration()
                // Instant.parse needs an ISO-8601 instant and throws otherwise. That exception is
                // caught in logEvent, and the descriptors after this one are then skipped.
                val date = s?.let { format.format(DateConverter.toDate(Instant.parse(it))) }
                putString(bundle, "rewardExpiration", date)
                // rewardId and rewardType are always written as empty strings.
                putString(bundle, "rewardId", "", force = true)
                putString(bundle, "rewardType", "")
                putInt(bundle, "rewardValue", starValue.toInt())
            }

            EventParameter.Location -> {
                // A missing nearby store counts as not available, so the value is "FALSE" rather
                // than absent.
                val mopAvailable = storeState.nearbyStore()?.isMobileOrderAvailable() == true
                putString(
                    bundle,
                    "mopAvailable",
                    mopAvailable.toString().uppercase(Locale.getDefault())
                )
                putString(bundle, "locationCity", storeState.nearbyStore()?.address()?.city())
                putString(bundle, "locationCountry", storeState.nearbyStore()?.address()?.country())
                putString(bundle, "locationPostalCode", storeState.nearbyStore()?.address()?.postalCode())
                putString(bundle, "locationStoreNumber", storeState.nearbyStore()?.storeNumber())
            }

            EventParameter.RewardAvailability -> {
                // This is integer division after the fact: a balance of 320 with starValue 150
                // gives 2.13, which truncates to 2. A null balance is passed through
                // NullDefaults.orZero first.
                putInt(
                    bundle,
                    "rewardQuantityAvailable",
                    (NullDefaults.orZero(fragment?.starBalance()) / starValue).toInt()
                )
                // True whenever a stored profile exists, whatever its user id.
                putBoolean(
                    bundle, "userAuthenticationSession",
                    region != null
                )
            }

            is EventParameter.Screen -> {
                putString(bundle, "screen_name", descriptor.screenName())
                putString(bundle, "errorDescription", descriptor.details()?.errorDescription())
                putString(bundle, "linkText", descriptor.details()?.linkText())
            }

            is EventParameter.Recommendation -> {
                // Takes the first three products by position. If the list is shorter, the
                // remaining keys are written with a null value.
                putString(bundle, "recommendation_product1", descriptor.details()?.products()?.getOrNull(0))
                putString(bundle, "recommendation_product2", descriptor.details()?.products()?.getOrNull(1))
                putString(bundle, "recommendation_product3", descriptor.details()?.products()?.getOrNull(2))
                putString(bundle, "recommendation_product_clicked", descriptor.details()?.clickedProduct())
            }

            is EventParameter.RewardAction -> {
                // Unlike the branches above, these keys are written only when their value is
                // present, so no null entries are added.
                descriptor.details()?.displayed()?.let { putString(bundle, "reward_display", it) }
                descriptor.details()?.applied()?.let { putString(bundle, "reward_apply", it) }
                descriptor.details()?.removed()?.let { putString(bundle, "reward_remove", it) }
            }

            is EventParameter.Article -> {
                descriptor.details()?.articleName()?.let { putString(bundle, "article_name", it) }
                descriptor.details()?.clickText()?.let { putString(bundle, "click_text", it) }
                descriptor.details()?.contentGroup()?.let { putString(bundle, "content_group", it) }
            }

            is EventParameter.OrderSetup -> {
                // A repeat of the StoreSelection keys, but each is written only when present, and
                // the distance gets no 0 default.
                descriptor.details()?.tableServiceSelected()?.let { putBoolean(bundle, "tableServiceSelected", it) }
                descriptor.details()?.tableNumber()?.let { putInt(bundle, "tableNumber", it) }
                descriptor.details()?.contentGroup()?.let { putString(bundle, "content_group", it) }
                descriptor.details()?.transitMode()?.let { putString(bundle, "selectedTransitMode", it.key) }
                descriptor.details()?.selectionType()?.let { putString(bundle, "storeSelectionType", it.key) }
                descriptor.details()?.pickupOption()?.let { putString(bundle, "selectedPickupOption", it.key) }
                descriptor.details()?.distance()?.let {
                    putFloat(bundle, "distanceToStore", DistanceConverter.convert(it), force = true)
                }
                descriptor.details()?.nearbyCount()?.let { putInt(bundle, "storeNearbyCount", it) }
            }

            else -> Unit
        }
    }

    /**
     * A null value is still stored under the key. The numeric and boolean helpers, by contrast,
     * skip nulls entirely.
     */
    private fun putString(bundle: Bundle, key: String, value: String?, force: Boolean = false) {
        putParameter(bundle, force) { it.putString(key, value) }
    }

    /**
     * Widened to a double, so the bundle never holds a float under this key.
     */
    private fun putFloat(bundle: Bundle, key: String, value: Float?, force: Boolean = false) {
        value?.let { putDouble(bundle, key, it.toDouble(), force) }
    }

    private fun putDouble(bundle: Bundle, key: String, value: Double?, force: Boolean = false) {
        value?.let { number -> putParameter(bundle, force) { it.putDouble(key, number) } }
    }

    private fun putInt(bundle: Bundle, key: String, value: Int?, force: Boolean = false) {
        value?.let { number -> putParameter(bundle, force) { it.putInt(key, number) } }
    }

    /**
     * Booleans are stored as the strings "1" and "0", not as Bundle booleans.
     */
    private fun putBoolean(bundle: Bundle, key: String, value: Boolean?, force: Boolean = false) {
        value?.let { putString(bundle, key, if (it) "1" else "0", force) }
    }

    /**
     * Without force the block always runs. With force it runs only while enabled is true.
     */
    private fun putParameter(bundle: Bundle, force: Boolean, block: (Bundle) -> Unit) {
        if (!force) {
            block(bundle)
        } else if (enabled) {
            block(bundle)
        }
    }

    private suspend fun recordRecentEvent(marker: AnalyticsEvent, bundle: Bundle) {
        val list = if (preference.includeParameters()) {
            // Keys are sorted so the listener sees a stable order. Entries whose value is null are
            // dropped, which includes nulls written by putString.
            bundle.keySet()
                .sorted()
                .mapNotNull { key ->
                    bundle[key]?.let { "$key: $it" }
                }
        } else {
            emptyList()
        }

        // The timestamp is the time of recording, not the time of sending.
        val observer = AnalyticsTracker.LoggedEvent(
            marker.name(),
            list,
            Clock.System.now()
        )

        val snapshot = synchronized(recentEvents) {
            // Each queued event is judged by its own timestamp.
            recentEvents.removeAll { event ->
                event.timestamp().until(Clock.System.now(), DateTimeUnit.SECOND) > 60L
            }

            // The oldest events are discarded until the new one fits within
            // preference.maxRecentEvents().
            while (recentEvents.size >= preference.maxRecentEvents()) {
                recentEvents.poll()
            }

            recentEvents.offer(observer)

            // The copy is taken inside the lock, so later changes to the queue do not affect the
            // list the listener receives.
            recentEvents.toList()
        }
        withContext(Dispatchers.Main) {
            // The listener is called 200 ms later on Main. A listener replaced during that wait
            // receives this snapshot instead of the old listener.
            delay(200)
            eventsListener?.invoke(snapshot)
        }
    }
}
