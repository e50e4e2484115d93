/*
 * Listens for measurement SDK events. When the origin is non-null and
 * LifecycleDelegate.isTrackedEvent accepts the name, it packs the name, timestamp and params into
 * a Bundle and sends it with code 3 to the listener's message listener.
 */
package o;

import android.os.Bundle;

final class getRemoteCreatorInstance implements com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener {

    final OnDelegateCreatedListener listener;

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        if (origin != null && LifecycleDelegate.isTrackedEvent(name)) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putLong("timestampInMillis", timestampInMillis);
            // The params bundle is nested under the "params" key without being unpacked.
            bundle.putBundle("params", params);
            OnDelegateCreatedListener.getMessageListener(this.listener).onMessageTriggered(3, bundle);
        }
    }

    public getRemoteCreatorInstance(OnDelegateCreatedListener listener) {
        this.listener = listener;
    }
}
