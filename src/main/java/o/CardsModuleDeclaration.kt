/*
 * Registers the Koin definitions for cards and payments: two named Realm databases, the card and
 * payment-method repositories and services, return URLs derived from the API base URL, the
 * bottom-sheet fragments, the wallet gateway and the screen view models. single entries are
 * created once per container and shared, factory entries are created anew on each lookup, and
 * viewModel entries are created per owner. Unqualified get() calls resolve by type, so qualified
 * values such as the Realms and the URLs must be requested by name.
 */
package o

import app.CardRepository
import app.RefreshCardsUseCase
import app.RefreshCardsUseCaseImpl
import io.realm.kotlin.Realm
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.bind

/** The cards and payment-methods definitions: API, cards.realm, repositories, use cases and view models. */
val CardsModuleDeclaration: ModuleDeclaration = {
    single(named("cardsRealm")) { CardsRealmFactory(this, it) }
    single<network.CardRepository> { network.CardRepositoryImpl(get()) }
    single { RiskRepository() }
    single { CardRepository(get(), get<Realm>(named("cardsRealm")), get()) }
    single { RefreshCardsUseCaseImpl(get(), get<CardRepository>()) } bind RefreshCardsUseCase::class

    single<app.Analytics> { app.Analytics { app.AppLogger.debug("analytics: $it") } }
    single<app.LoadingState> { app.LoadingState { dirty -> app.AppLogger.debug("cards changed: $dirty") } }
    factory { app.PhysicalCardAdder(get(), get(), get()) }
    factory { AddDigitalCardUseCase(get(), get(), get()) }

    single(named("paymentRealm")) { RealmCreator(this, it) }
    single<network.PaymentChallengeService> { network.PaymentChallengeServiceImpl(get()) }
    single { PaymentMethodRepository(get(named("paymentRealm"))) }
    single<PaymentMethodService> { PaymentMethodServiceImpl(get(), get(), get()) }

    single { shared.ReloadConfig.from(androidContext()) }
    factory { PaymentMethodMapper(androidContext()) }
    single(named("challengeReturnUrl")) { androidContext().getString(com.jaldara.uk.R.string.api_base_url) + "pay/3ds/done" }
    single(named("hostedReturnUrl")) { androidContext().getString(com.jaldara.uk.R.string.api_base_url) + "pay/hosted/done" }

    factory<androidx.fragment.app.Fragment>(named("reloadScreen")) { params ->
        com.jaldara.emea.cards.reload.bottomsheets.ReloadBottomSheetFragment.create(params.get())
    }
    factory<androidx.fragment.app.Fragment>(named("autoReloadScreen")) { params ->
        com.jaldara.emea.cards.autoReload.AutoReloadBottomSheetFragment.newInstance(params.get())
    }
    single<PaymentGateway> {
        // As a single, the gateway is built on its first lookup and then reused, so its two
        // constructor strings are read from resources only at that point.
        val context = androidContext()
        WalletPaymentGateway(context.getString(com.jaldara.uk.R.string.google_pay_merchant_id), context.getString(com.jaldara.uk.R.string.google_pay_merchant_id))
    }
    factory { ChallengeHandler(threeds.WebClientConfig(), get(), get(named("challengeReturnUrl"))) }
    factory { AppSettings(androidContext().getSharedPreferences("app_settings", android.content.Context.MODE_PRIVATE)) }

    viewModel { PayViewModel(get(), get(), true) }
    viewModel { CardViewModel(get(), ParamSender(get())) }
    viewModel { shared.PayNoCardViewModel(get(), true) }
    viewModel { PaymentMethodsViewModel(get(), get()) }
    viewModel { CardDetailsViewModel(get(), get<shared.ReloadConfig>().supportsAutoReload) }
    viewModel { app.BalanceTransferViewModel(androidContext(), get<shared.ReloadConfig>().maxCardBalance, get()) }
    viewModel {
        // Nine values come from the container. The one qualified lookup supplies the string built
        // above, api_base_url followed by pay/3ds/done. Each other get() infers its type from the
        // constructor parameter it fills.
        shared.ReloadViewModel(androidContext(), get(), get(), get(), get(), get(), get(), get(named("challengeReturnUrl")), get())
    }
    viewModel {
        // The currency code is read from the singleton ReloadConfig, which is built once from the
        // application context, so every AutoReloadViewModel gets that same value.
        AutoReloadViewModel(get(), get(), get(), get(), get(), get(), get<shared.ReloadConfig>().currencyCode, get(named("challengeReturnUrl")))
    }
    viewModel { PaymentViewModel(get()) }
    viewModel { HostedPaymentViewModel(get(), get(named("hostedReturnUrl"))) }
    viewModel { PaymentFlowViewModel(get(), "GB") }
    viewModel { ScanAndPayViewModel(get(), get()) }
    viewModel { ScanOnlyViewModel(get()) }
}
