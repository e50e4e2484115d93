/*
 * Carries reported analytics to Firebase: named events and tracking records both become Firebase
 * events, their parameters written into a Bundle as strings. The Firebase instance is made on the
 * first send, and refresh does nothing.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends what [AnalyticsTracker] reports.
 */
interface AnalyticsClient {
    suspend fun refresh()

    suspend fun sendEvent(event: AnalyticsEvent, params: List<Pair<String, Any?>>?)

    suspend fun record(event: EventData)
}

/** Reports to Firebase Analytics. */
class FirebaseAnalyticsClient(private val context: Context) : AnalyticsClient {
    private val analytics by lazy { FirebaseAnalytics.getInstance(context) }

    override suspend fun refresh() = Unit

    override suspend fun sendEvent(event: AnalyticsEvent, params: List<Pair<String, Any?>>?) {
        // Extra params follow the event's own, so on a repeated key the caller's value is the one
        // kept.
        analytics.logEvent(event.name, bundleOf(event.params + params.orEmpty()))
    }

    override suspend fun record(event: EventData) {
        analytics.logEvent(event.name, bundleOf(event.attributes.toList()))
    }

    private fun bundleOf(params: List<Pair<String, Any?>>) = Bundle().apply {
        params.forEach { (key, value) -> putString(key, value?.toString()) }
    }
}
