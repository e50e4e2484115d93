package o

import app.FeatureRepository
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import main.MainScreen
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import shared.AppFeature
import shared.OrderingConfig

/**
 * The main screen, the home dashboard, its rich content, articles and the inbox (the push device's
 * registration is in the core module).
 */
val homeModule = module {
    // rich content (the home carousel and articles)
    factory<RichContentRemoteSource> { CarouselRepository(get()) }
    single<RichContentRepository> { RichContentRepositoryImpl(get()) }
    factory { ViewResolver(get()) }
    factory { ArticleFetchAdapter(get()) }
    viewModel { RichContentArticleViewModel(get(), get(), get(), get(), get(), get(), get()) }

    // the home dashboard: the member's cards, the carousel, and the featured drinks once the order area holds the menus
    viewModel { common.HomeContainerViewModel(get(), get()) }
    factory { common.HomeViewModels.Cards { get<app.CardRepository>().loadCards() } }
    factory {
        common.HomeViewModels.FeaturedDrinks {
            val order = getKoin().getOrNull<OrderDataRepository>() ?: return@FeaturedDrinks emptyList()
            runCatching { order.syncMenus() }
            get<FavouritesRepository>().observeMenusByQuery(shared.MenuCategory.FEATURED).first().map { it.toOrderMenuViewData() }
        }
    }
    viewModel { common.HomeViewModels.DashboardViewModel(get(), get(), get(), get(), get()) }

    // the inbox (its list and message pages share it)
    viewModel { InboxViewModel(get(), get()) }

    // the main screen: ordering on when the market takes mobile orders paid by card or stored value
    factory<OrderingConfig> {
        val features = get<FeatureRepository>()
        OrderingConfig {
            runBlocking { features.isEnabled(AppFeature.MOP_CARD).first() || features.isEnabled(AppFeature.MOP_SVC).first() }
        }
    }
    factory(org.koin.core.qualifier.named("FUNC_LAUNCH_MAIN_ACTIVITY"), definition = MainActivityLauncherFactory)
    factory(org.koin.core.qualifier.named("FUNC_LAUNCH_MAIN_ACTIVITY_WITH_DEEPLINK"), definition = DeepLinkFactory)
    factory { shared.ActivityMonitor() }
    factory { shared.ConfirmationPrompt() }
    viewModel {
        MainScreen.MainViewModel(
            get(), get(), get(), get(), get(), get(),
            // nothing raises the order prompt's flag in this build
            MainScreen.ObserveFlagUseCase { emptyFlow() },
            MainScreen.CardLoader { get<app.CardRepository>().getCard() },
            get(),
        )
    }
}
