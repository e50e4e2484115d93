package common

import analytics.AnalyticsTracker
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import com.jaldara.emea.base_kmm.data.domain.RichContentButton
import kotlinx.coroutines.flow.combine

/** What the home tab's container is told by what it shows (payments, permission, the pay wallet's timer). */
interface HomeContainerCallbacks {
    fun onPaymentUpdated()
    fun onPaymentFailed()
    fun requestPermission()
    fun requestPermissionIfAvailable()
    fun stopWalletUpdates()
    fun onResumeWallet()
    fun onStopWallet()
    fun onButtonClicked(button: RichContentButton)
    fun onWalletTick(remainingTime: Long)
    fun onMessage(message: String)
}

/** A page of the home tab that shows the pay wallet (its code's timer and messages). */
interface WalletController {
    fun stopUpdates()
    fun onResume2()
    fun stop()
    fun onButtonClicked(button: RichContentButton)
    fun onTick(remainingTime: Long)
    fun onMessage(message: String)
}

/** The home tab container's view model: whether work is in progress, and the error to show. */
class HomeContainerViewModel(analytics: AnalyticsTracker, features: FeatureRepository) : BaseViewModel(analytics, features) {
    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()
}
