package o

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.FirebaseAnalyticsClient
import android.content.Context
import app.FeatureRepository
import common.AnalyticsEventTracker
import common.EventTracker
import common.OnboardingPreferences
import common.OnboardingRepository
import common.OnboardingViewModel
import common.PermissionHelper
import common.Qualifiers
import common.SnackbarLogProvider
import common.SnackbarLogSettings
import common.ToolbarViewModel
import common.WelcomeExitHandler
import common.WelcomeHomeViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import shared.ErrorDetailsViewModel
import shared.ErrorLinksSource

/** Session events nobody has raised yet; the HTTP core raises them when the backend ends a session. */
class SessionEventBus(private val events: MutableSharedFlow<Unit> = MutableSharedFlow()) : SessionEvents, kotlinx.coroutines.flow.Flow<Unit> by events

/** Whether no user is signed in: no user token is stored (none can be, before the auth store is registered). */
internal suspend fun Scope.signedOut(): Boolean = getOrNull<AuthLocalDataSource>()?.fetchToken() == null

/**
 * What the program's start needs: the Application's helpers, the base screens' session, dialogs
 * and launchers, the splash, the welcome screen and the onboarding.
 */
val startModule = module {
    // the Application's helpers
    single<TagManager> { AirshipTags() }
    single { AirshipHolder() }
    single { SessionResource(androidContext()) } bind FlagChecker::class

    // analytics and features
    single { AnalyticsTracker(FirebaseAnalyticsClient(androidContext())) }
    single<EventTracker>(Qualifiers.eventTracker()) { AnalyticsEventTracker(get()) }
    // the market's app settings, fetched from the backend at start and kept fresh; the screens' feature flags read them
    single {
        SettingsRepository(LanguageProvider.current(), MemorySettingsStore(), AppSettingsRepository(get()), EventLogger { (name, text) -> app.AppLogger.log { "$name: ${text()}" } }, get())
    } bind SettingsSource::class
    single<FeatureRepository> {
        // without the HTTP core (a host that registers only the start's modules) every feature stays off
        val settings = getOrNull<ApiClient>()?.let { get<SettingsRepository>() } ?: return@single FeatureRepository { flowOf(false) }
        FeatureRepository { feature ->
            // off until the settings arrive; a screen asking before then waits up to 5 s for them
            settings.observeAppSettings().map { it.isFeatureEnabled(feature) }
                .onStart { withTimeoutOrNull(5_000) { settings.observeAppSettings().first() } ?: emit(false) }
        }
    }
    factory<OpenUrlUseCase> { OpenUrlUseCase { url -> get<AnalyticsTracker>().track(AnalyticsEvent("campaign_link", listOf("url" to url))) } }

    // the user's session
    single { OnboardingPreferences(androidContext(), { get<OrderDataRepository>() }) { get<repository.QueryApi>() } } bind OnboardingRepository::class
    factory<SessionCheck> { SessionCheck { signedOut() } }
    factory<LogoutHandler> { LogoutHandler { getOrNull<AuthLocalDataSource>()?.deleteUserTokens() } }
    single<SessionEvents> { SessionEventBus() }

    // what every screen looks up
    single { ToolbarViewModel() }
    single { PermissionHelper() }
    single { LogHistory() }
    single { SnackbarLogSettings(isEnabled = false) }
    single { SnackbarLogProvider(get()) }
    single(named("APPLICATION_ID")) { androidContext().packageName }
    factory<(Context) -> Unit>(named("FUNC_LAUNCH_WELCOME_ACTIVITY")) { { context: Context -> WelcomeLauncher.launch(context) } }
    factory { WelcomeExitHandler() }
    single { ErrorLinksSource { get<SettingsRepository>().resolveErrorLinks(it) } }

    viewModel { SessionController(get(), get(), get(), get(), get(), get()) }
    viewModel { WelcomeHomeViewModel(get(), get(), get(), { get<OnboardingPreferences>().isOnboardingDone() }) }
    viewModel { OnboardingViewModel(get(), get(), get()) }
    viewModel { ErrorDetailsViewModel(get()) }
}
