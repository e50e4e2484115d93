package core

import analytics.AnalyticsTracker
import app.FeatureRepository
import o.ConfigStore
import o.PickStoreViewModel
import o.OrderDataRepository

/** The order tab's container: its store picking, and a refresh of the order data when shown. */
class OrderContainerViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    stores: ConfigStore,
    private val sync: OrderDataRepository,
) : PickStoreViewModel(analytics, features, stores) {

    /** The screen came back: the member may have signed in or out meanwhile. */
    fun onScreenResumed() {
        launch(silent = true) { sync.syncFavourites() }
    }
}
