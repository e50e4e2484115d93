/*
 * Reports an analytics event through App Center, keyed by the event's alias, with the given
 * message or else the event's own message.
 */
package core

import com.microsoft.appcenter.analytics.Analytics

class AppCenterEventTracker : EventTracker {
    fun trackWithDefault(event: AnalyticsEvent, message: String? = null) {
        val eventName = event.alias
        val eventValue = message ?: event.eventMessage ?: ""
        Analytics.trackEvent(eventName, hashMapOf(eventName to eventValue))
    }
}
