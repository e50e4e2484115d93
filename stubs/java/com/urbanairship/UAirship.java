// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship;

import com.urbanairship.actions.DeepLinkListener;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;
import java.util.ArrayList;
import java.util.List;

public class UAirship {
    private static UAirship instance;
    private static final List<OnReadyCallback> pending = new ArrayList<>();

    private final PushManager pushManager = new PushManager();
    private final AirshipChannel channel = new AirshipChannel();
    private DeepLinkListener deepLinkListener;

    /** Called back once Airship has taken off; it takes off only with a config, which this host has none of. */
    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    public static synchronized void shared(OnReadyCallback callback) {
        if (instance != null) {
            callback.onAirshipReady(instance);
        } else {
            pending.add(callback);
        }
    }

    /** The instance once Airship has taken off. */
    public static synchronized UAirship shared() {
        if (instance == null) throw new IllegalStateException("Airship has not taken off");
        return instance;
    }

    /** The channel (called under its obfuscated name). */
    public AirshipChannel PackageStats$1() {
        return channel;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public void setDeepLinkListener(DeepLinkListener listener) {
        deepLinkListener = listener;
    }
}
