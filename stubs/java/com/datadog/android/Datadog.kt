// Stand-in for the Datadog core SDK (dd-sdk-android-core is not on the build's class path; only its
// RUM module is): only the members this app calls. Nothing initialises it here, so it reports so.
package com.datadog.android

import com.datadog.android.privacy.TrackingConsent

object Datadog {
    private var consent: TrackingConsent = TrackingConsent.PENDING
    private var initialized = false

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun setTrackingConsent(consent: TrackingConsent) {
        this.consent = consent
    }
}
