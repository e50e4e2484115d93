// Stand-in for the card-tokenising SDK (not served by any registry): only the members this app calls.
// The app only builds it (its listener type is the app's own, hence Object); sessions go through PaymentSessionBuilder.
package com.torbetix.access.checkout.session;

import androidx.lifecycle.LifecycleOwner;

public class ActivityLifecycleObserver {
    public ActivityLifecycleObserver(String tag, LifecycleOwner lifecycleOwner, Object listener) {
    }
}
