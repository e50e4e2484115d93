/*
 * Forwards measurement events whose names the owning EventSubscriber subscribed to, passing a
 * bundle with the event name under "events" to the owner's callback with message code 2. Other
 * events are dropped, and names the zzhc.zza lookup cannot map are passed on unchanged.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhc;

final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {
    final EventSubscriber owner;

    public AnalyticsEventListener(EventSubscriber subscriber) {
        this.owner = subscriber;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String str, String eventName, Bundle bundle, long j) {
        // Filters on the raw event name, before any mapping is tried.
        if (!this.owner.eventNames.contains(eventName)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        int state = LifecycleDelegate.state;
        String mappedName = zzhc.zza(eventName);
        if (mappedName == null) {
            mappedName = eventName;
        }
        bundle2.putString("events", mappedName);
        EventSubscriber.getCallback(this.owner).onMessageTriggered(2, bundle2);
    }
}
