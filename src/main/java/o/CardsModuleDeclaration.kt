package o

import app.CardRepository
import app.RefreshCardsUseCase
import app.RefreshCardsUseCaseImpl
import io.realm.kotlin.Realm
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

    viewModel { PayViewModel(get(), get(), true) }
    viewModel { ScanAndPayViewModel(get(), get()) }
    viewModel { ScanOnlyViewModel(get()) }
}
