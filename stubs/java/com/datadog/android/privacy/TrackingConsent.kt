// Stand-in for the Datadog core SDK's consent levels (dd-sdk-android-core is not on the build's class
// path): only the members this app calls.
package com.datadog.android.privacy

enum class TrackingConsent { GRANTED, NOT_GRANTED, PENDING }
