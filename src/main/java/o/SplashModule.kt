package o

import common.OnboardingPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The splash's view model and what reads the Application's own state (kept apart from
 * [startModule] because they need the Application and the splash classes).
 */
val splashModule = module {
    factory<() -> Boolean>(named("GET_CAN_REQUEST_LOCATION_PERMISSION")) { CanRequestPermissionReader(this) }
    factory<(Boolean) -> Unit>(named("SET_CAN_REQUEST_LOCATION_PERMISSION")) { PermissionSetter(this) }
    viewModel {
        val preferences = get<OnboardingPreferences>()
        SplashViewModel(
            isEnabled = { signedOut() || preferences.isOnboardingDone() },
            isSessionOpen = { !signedOut() },
            isAnalyticsEnabled = { preferences.isAnalyticsEnabled() },
            openUrlUseCase = get(),
            context = androidContext(),
            analyticsTracker = get(),
            sessionCheck = get(),
            sessionEvents = get(),
            logoutHandler = get(),
            features = get(),
            flagChecker = get(),
        )
    }
}
