/*
 * Two Koin modules wire the store screens and the rewards screens. Each factory entry builds a new
 * object on every lookup, each single entry builds one object that every later lookup shares, and
 * each viewModel entry is tied to the screen that asks for it. Dependencies are fetched with get()
 * only when an entry is built, so by then each type must be bound in some loaded module or the
 * lookup throws. Sign-in checks go through signedIn, which counts a null token or any failure
 * while fetching one as signed out.
 */
package o

import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.google.android.libraries.places.api.net.PlacesClient
import com.jaldara.emea.rewards.offers.RewardsAndOffersFragment
import org.koin.core.qualifier.named
import com.jaldara.uk.R
import common.HistoryCache
import common.HistoryViewModel
import common.MapSettings
import common.StoresFeatureConfig
import common.StoresMapViewModel
import location.LocationHolder
import location.LocationHolderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import places.ServerPlacesClient
import shared.MapSearchViewModel
import storelocator.StarsPerRewardSource
import storelocator.RewardCountProvider
import stores.RegistryResult
import stores.StoreAccountDataProvider
import stores.StoreDataProvider
import kotlinx.coroutines.flow.flow

/** The store screens: the stores API, travel times, the device location, place search. */
val storesModule = module {
    factory<StoreRepository> { StoreRemoteSource(get()) }
    factory<TravelTimeFetcher> { TravelTimeFetcherImpl(get()) }
    // Needs androidContext() to have been registered when Koin started; otherwise building this
    // single throws.
    single<LocationUpdatesSource> { LocationProviderImpl(androidContext()) }
    single<LocationHolder> { LocationHolderImpl(get()) }
    // Built only once, yet regionCode() calls get() each time it runs and StoreSettings reads
    // AppSettings each time it is asked, so later changes there are still seen.
    single<ConfigStore> {
        StoresRepository(
            get(), get(), get(),
            // The distance-matrix client id: none here (the service is the backend replacement's).
            "",
            object : RegionConfig {
                override fun regionCode() = get<common.RegionSettings>().marketCode()
                override fun usesImperialUnits() = false
            },
            StoreSettings { get<AppSettings>().isIgnoreXopState() },
            CacheInvalidator { },
        )
    }
    // flow { } is cold, so each collection of the account flow checks the token again instead of
    // reusing an earlier answer.
    factory {
        RegistryResult(
            StoreFilterLoader(get()),
            StoreIdListLoader(get()),
            StoreListFlowProvider(get()),
            StoreDataProvider { event, params -> app.AppLogger.debug("event ${event.name} ${params.orEmpty()}") },
            StoreAccountDataProvider { flow { emit(signedIn(get())) } },
        )
    }
    // The served Places client needs an API key and Google's service; without them the
    // stand-in answers from the backend replacement.
    factory<PlacesClient> { runCatching { PlacesClientProvider(androidContext()) }.getOrElse { ServerPlacesClient(androidContext()) } }
    factory { InfoRowMapper() }
    // AccountRepository and OrderingConfig are fetched once per built config, while
    // favouritesEnabled checks sign-in again on every collection.
    factory<StoresFeatureConfig> {
        val account = get<AccountRepository>()
        val ordering = get<shared.OrderingConfig>()
        object : StoresFeatureConfig {
            // With ordering on in the market's settings, a store taking orders is chosen here (its select button).
            override fun isStoreSelectionEnabled() = ordering.isEnabled()
            override fun favouritesEnabled() = flow { emit(signedIn(account)) }
        }
    }
    factory<MapSettings> {
        val location = get<LocationHolder>()
        object : MapSettings {
            override fun userLocation() = location.currentLocation()
            override fun defaultZoom() = 14f
        }
    }
    viewModel { StoresMapViewModel(get()) }
    viewModel { StoreFilterViewModel(get()) }
    viewModel { NearbyStoreViewModel(get()) }
    viewModel { MapSearchViewModel(get(), get()) }
}

/** Rewards, offers and the card history. */
val rewardsModule = module {
    // A consumer must ask for the same type with the same named() string, or Koin finds no
    // definition.
    factory<ActivityResultContract<*, *>>(named("rewardsActivity")) { RewardsContract() }
    factory<Fragment>(named("rewardsAndOffersScreen")) { RewardsAndOffersFragment.newInstance() }
    factory<RewardStatusSource> { RewardStatusFetcher(get()) }
    single<RewardStatusRepository> {
        val account = get<AccountRepository>()
        RewardStatusRepositoryImpl(Gate { signedIn(account) }, get())
    }
    // A stars_per_reward string that does not parse, e.g. "abc", gives 150f, while "120" gives
    // 120f.
    factory {
        val context = androidContext()
        RewardCountProvider(get(), StarsPerRewardSource { context.getString(R.string.stars_per_reward).toFloatOrNull() ?: 150f })
    }
    viewModel { RewardsViewModel(NonNullStatsSource(get()), get(), get()) }
    viewModel { RewardsAndOffersViewModel(get()) }
    factory<HistoryApi> { PaymentCardHistoryApi(get()) }
    // One HistoryCache instance for the whole container, so every lookup of it returns the same
    // object.
    single { HistoryCache() }
    viewModel { HistoryViewModel(get(), get()) }
}

/** A member is signed in when a user token can be had. */
private suspend fun signedIn(account: AccountRepository): Boolean = runCatching { account.userToken() != null }.getOrDefault(false)
