package common

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

/** Things the app tracks outside the screens' own analytics. */
enum class TrackedEvent(val key: String) {
    DEEPLINK_URL("deeplink_url"),
    DEEPLINK_NAVIGATION("deeplink_navigation"),
    LOKALISE_UPDATE("translations_update"),
}

/** Tracks [TrackedEvent]s. */
interface EventTracker {
    fun track(event: TrackedEvent, value: String)

    fun trackFailure(event: TrackedEvent)
}

/** Reports tracked events through the app's analytics. */
class AnalyticsEventTracker(private val analytics: AnalyticsTracker) : EventTracker {
    override fun track(event: TrackedEvent, value: String) {
        analytics.track(AnalyticsEvent(event.key, listOf("value" to value)))
    }

    override fun trackFailure(event: TrackedEvent) {
        analytics.track(AnalyticsEvent(event.key).toErrorEvent())
    }
}
