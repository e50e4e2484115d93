/*
 * Declares the order Realm schema and a Koin module that wires the order feature together. It
 * opens one named Realm holding the entities in orderRealmSchema and builds the store on it. Over
 * that store and the API clients it builds OrderDataRepository, then the screens' view models.
 * Definitions with single share one instance per Koin container. Definitions with factory build a
 * new instance on each lookup. Each get() is resolved by the parameter type it fills, except those
 * given a named qualifier.
 */
package o

import app.openRealm
import com.jaldara.emea.order_kmm.data.vo.AppliedCustomisationEntity
import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity
import com.jaldara.emea.order_kmm.data.vo.MenuBeanProduct
import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.MenuProduct
import com.jaldara.emea.order_kmm.data.vo.MenuTranslationEntity
import com.jaldara.emea.order_kmm.data.vo.NutrientEntity
import com.jaldara.emea.order_kmm.data.vo.NutritionalDataEntity
import com.jaldara.emea.order_kmm.data.vo.OnboardingMetadataEntity
import com.jaldara.emea.order_kmm.data.vo.OnboardingOptionEntity
import com.jaldara.emea.order_kmm.data.vo.OnboardingSizeEntity
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesEntity
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationEntity
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationGroupEntity
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationOptionEntity
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationSubGroupEntity
import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import com.jaldara.emea.order_kmm.data.vo.ProductTranslationEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptAddressEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptPricingEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptProductEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptStoreEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptTaxesEntity
import common.OrderMenuViewModel
import common.OrderReceiptViewModel
import core.OrderContainerViewModel
import io.realm.kotlin.Realm
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import shared.OrderViewModel

/** The order.realm schema: menus, products, favourites, receipts and order preferences. */
val orderRealmSchema = setOf(
    ProductEntity::class, ProductCustomisationGroupEntity::class, ProductCustomisationSubGroupEntity::class,
    ProductCustomisationEntity::class, ProductCustomisationOptionEntity::class, ProductTranslationEntity::class,
    NutritionalDataEntity::class, NutrientEntity::class, MenuEntity::class, MenuTranslationEntity::class,
    MenuProduct::class, MenuBeanProduct::class, FavoriteProductEntity::class, AppliedCustomisationEntity::class,
    ReceiptEntity::class, ReceiptStoreEntity::class, ReceiptAddressEntity::class, ReceiptProductEntity::class,
    ReceiptPricingEntity::class, ReceiptTaxesEntity::class, OnboardingMetadataEntity::class,
    OnboardingOptionEntity::class, OnboardingSizeEntity::class, OrderPreferencesEntity::class,
)

/**
 * The order screens: the order API, the order store, the basket and their view models. Takes the
 * HTTP core (ApiClient), the sign-in state (AccountRepository) and the stores' ConfigStore.
 */
val orderModule = module {
    // The qualifier "order" is how the store on the next line asks for this Realm. The open
    // callback's messages are logged with an "order realm:" prefix.
    single<Realm>(named("order")) { openRealm({ app.AppLogger.debug("order realm: $it") }, RealmSettings("order.realm", 4L, orderRealmSchema, null)) }
    // OrderStore.saveMenus casts the store to FavouritesRepositoryImpl, so this binding must keep
    // that class. The error tracker only writes each type and id to the debug log.
    single<FavouritesRepository> { FavouritesRepositoryImpl(get(named("order")), ErrorTracker { type, id -> app.AppLogger.debug("$type $id") }) }
    // A single so that every screen reading the cart shares one CartStore.
    single<CartDataSource> { CartStore() }

    // Three OrderRepository interfaces from different packages are told apart only by their
    // package prefix. The unprefixed one further down is this package's submit interface.
    factory<data.OrderRepository> { data.OrderRepositoryImpl(get()) }
    factory<app.OrderRepository> { app.OrderRepositoryImpl(get()) }
    factory<order.OrderRepository> { order.OrderRepositoryImpl(get()) }
    factory<OrderQuery> { OrderApiClient(get()) }
    // The unprefixed OrderRepository here is the submission and 3-D Secure confirmation interface.
    factory<OrderRepository> { OrderSubmitRepository(get()) }
    factory { common.WalletHelper() }
    factory<app.PreferencesOperation> { app.OrderPreferencesSource(get()) }
    factory<repository.QueryApi> { repository.MenuRepository(get()) }
    factory { SubmitOrderUseCase(get()) }
    // A single, so all callers observe the same syncing flag. The eight get() calls fill the
    // constructor in order: two API repositories, OrderQuery, PreferencesOperation, the store,
    // ConfigStore, AccountRepository and RegionSettings.
    single { OrderDataRepository(get(), get(), get(), get(), get(), get(), get(), get()) }

    viewModel { OrderViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { MenuViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { OrderMenuViewModel(get(), get(), get(), get(), get()) }
    viewModel { CartViewModel(get(), get(), get()) }
    viewModel { PickStoreViewModel(get(), get(), get()) }
    viewModel { OrderContainerViewModel(get(), get(), get(), get()) }
    viewModel { CustomisationViewModel(get(), get(), get(), get(), get()) }
    viewModel { OrderReceiptViewModel(get(), get(), get()) }
    // A single, so all the checkout view models share one CheckoutSession.
    single { CheckoutSession() }
    viewModel {
        // One argument is looked up by the "challengeReturnUrl" qualifier, so the Koin graph needs
        // a definition with that name. The currency code is read from string resources each time
        // the view model is created.
        common.PaymentOptionsViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(named("challengeReturnUrl")), androidContext().getString(com.jaldara.uk.R.string.currencyCode), get(), androidContext(),
        )
    }
    viewModel { common.GooglePayViewModel(androidContext(), get(), get()) }
    viewModel { ReviewOrderViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { shared.TranslationsRepository() }
    single { common.OrderConfig() }
    factory { shared.ErrorReporter() }
}
