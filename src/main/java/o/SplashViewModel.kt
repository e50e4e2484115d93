/*
 * Drives the splash screen. On construction it applies the analytics-consent flag to reporting,
 * then runs the Firebase, Play Services and security-provider checks on separate scopes and
 * publishes Ready once all of them return true. Play Services problems go out on providerLive, and
 * handleDeepLink publishes its chosen route on routeLive, each stream being a read-only view of a
 * private EventLiveData.
 */
package o

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import app.FeatureRepository
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.analytics.FirebaseAnalytics
import com.jaldara.emea.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SplashViewModel(
    private val isEnabled: BooleanUseCase,
    private val isSessionOpen: BooleanUseCase,
    private val isAnalyticsEnabled: BooleanUseCase,
    private val openUrlUseCase: OpenUrlUseCase,
    private val context: Context,
    private val firebaseScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    private val tlsScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    analyticsTracker: AnalyticsTracker,
    sessionCheck: SessionCheck,
    sessionEvents: SessionEvents,
    logoutHandler: LogoutHandler,
    features: FeatureRepository,
    flagChecker: FlagChecker
) : SessionController(sessionCheck, logoutHandler, sessionEvents, flagChecker, analyticsTracker, features) {

    private val providerState = EventLiveData<Status>()
    val providerLive: LiveData<Status> = providerState

    private val readyState = EventLiveData<StartupReadiness>()
    val readyLive: LiveData<StartupReadiness> = readyState

    private val routeState = EventLiveData<SplashEvent>()
    val routeLive: LiveData<SplashEvent> = routeState

    /**
     * Written from the Firebase check's coroutine with the result of isEnabled, so it reads false
     * until that coroutine has run.
     */
    var providerInstalled = false
        private set

    // Set while the splash waits for its start-up checks to finish.
    private var waitingForChecks = false

    fun setWaiting(waiting: Boolean) {
        waitingForChecks = waiting
    }

    // No encryption migration runs in this build, so none can have failed.
    fun hasEncryptionMigrationFailed(): Boolean = false

    /**
     * Running from init means both start as soon as the view model is built, before any observer
     * can subscribe.
     */
    init {
        initAnalyticsConsent()
        runStartupChecks()
    }

    private fun initAnalyticsConsent() {
        // One flag drives both switches, so turning analytics off also turns off crash reporting.
        launchWithProgress { isAnalyticsEnabled(Unit).also { ReportingConsent.setReportingEnabled(it); ReportingConsent.setCrashReportingEnabled(it) } }
    }

    // Runs the three startup checks in parallel and signals readiness once all of them succeed.
    private fun runStartupChecks() {
        launchWithProgress {
            val firebase = firebaseScope.async {
                FirebaseAnalytics.getInstance(context)
                providerInstalled = isEnabled(Unit)
                true
            }
            val gps = mainScope.async { checkPlayServices() }
            val tls = tlsScope.async {
                installSecurityProvider()
                true
            }
            // The Firebase and TLS blocks return true whenever they complete, so readiness depends
            // on checkPlayServices. If any block throws, awaitAll rethrows and Ready is not
            // published.
            val results = awaitAll(firebase, gps, tls)
            if (results[0] && results[1] && results[2]) readyState.publish(StartupReadiness.Ready)
        }
    }

    fun openUrl(url: String) { launchWithProgress { openUrlUseCase(url) } }

    private fun parseDeepLink(intent: Intent, scheme: String): String? {
        val link = intent.getStringExtra("deep_link")?.replace("$scheme://", "") ?: return null
        // Only an exact match with a DeepLinkTarget link is kept. Anything else gives null, and
        // handleDeepLink falls through to the session routes.
        return if (DeepLinkTarget.values().map { it.link }.contains(link)) link else null
    }

    fun handleDeepLink(intent: Intent, packageName: String, destination: SplashActivity.Destination?) {
        launchWithProgress {
            val enabled = isEnabled(Unit)
            val host = parseDeepLink(intent, packageName)
            val params = intent.getStringArrayListExtra("deep_link_params")
            val openSession = isSessionOpen(Unit)
            // Branches are tried in order. A disabled feature beats every destination, and an
            // explicit destination beats the intent's deep link. Only when neither applies does
            // the session flag pick the route. Missing params become an empty list.
            val nextState = when {
                !enabled -> SplashEvent.NotEnabled
                destination is SplashActivity.Destination.StoresDestination -> SplashEvent.DeepLink(DeepLinkTarget.STORES.link, params ?: arrayListOf())
                destination is SplashActivity.Destination.CardsDestination -> SplashEvent.DeepLink(DeepLinkTarget.CARDS.link, params ?: arrayListOf())
                destination is SplashActivity.Destination.CardsPayDestination -> SplashEvent.DeepLink(DeepLinkTarget.CARD_PAY.link, params ?: arrayListOf())
                // Passes id and sku as a two-item list, with nulls turned into empty strings, plus
                // the session flag. The deep_link_params extra is ignored here.
                destination is SplashActivity.Destination.Product -> with(destination) { SplashEvent.Request2(DeepLinkTarget.PRODUCT.link, arrayListOf(id.orEmpty(), sku.orEmpty()), openSession) }
                host != null -> SplashEvent.DeepLink(host, params ?: arrayListOf())
                openSession -> SplashEvent.SessionOpen
                else -> SplashEvent.SessionClosed
            }
            routeState.publish(nextState)
        }
    }

    private suspend fun checkPlayServices(): Boolean {
        val easPlayResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        val isAvailable = if (easPlayResult == ConnectionResult.SUCCESS) {
            providerState.update(Status.Unset)
            true
        } else {
            val status = when {
                // Errors the user can resolve are sent as Code and all others as Wrapper. Both
                // carry the raw result code.
                GoogleApiAvailability.getInstance().isUserResolvableError(easPlayResult) -> Status.Code(easPlayResult)
                else -> Status.Wrapper(easPlayResult)
            }
            providerState.update(status)
            false
        }
        return isAvailable
    }

    // Updates the security provider in the background; any failure is ignored.
    private fun installSecurityProvider() {
        // runCatching only catches exceptions thrown while starting the install. The outcome
        // arrives later in the listener, whose callbacks do nothing.
        runCatching {
            ProviderInstaller.installIfNeededAsync(context, object : ProviderInstaller.ProviderInstallListener {
                override fun onProviderInstalled() {}
                override fun onProviderInstallFailed(i: Int, intent: Intent?) {}
            })
        }
    }
}
