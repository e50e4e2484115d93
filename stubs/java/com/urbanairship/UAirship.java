// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship;

import com.urbanairship.actions.DeepLinkListener;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static UAirship instance;

    private final PushManager pushManager = new PushManager();
    private final AirshipChannel channel = new AirshipChannel();
    private DeepLinkListener deepLinkListener;

    /** Called back once Airship has taken off (here on first use, as its autopilot does at app start). */
    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    public static void shared(OnReadyCallback callback) {
        UAirship airship;
        synchronized (UAirship.class) {
            if (instance == null) instance = new UAirship();
            airship = instance;
        }
        callback.onAirshipReady(airship);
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

    /** A deep link arrives (as from a push or message action): the app's listener handles it. False when none is set. */
    public boolean openDeepLink(String deepLink) {
        DeepLinkListener listener = deepLinkListener;
        return listener != null && listener.onDeepLink(deepLink);
    }
}
