// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
// Fields keep the obfuscated names the app reads; no Airship servers exist here, so the URLs are unset.
package com.urbanairship;

public class AirshipConfigOptions {
    /** Remote data URL. */
    public final String toString = null;
    /** Initial config URL. */
    public final String IconCompatParcelizer = null;
    /** Whether URLs come only from the remote config. */
    public final boolean MediaBrowserCompat$MediaItem = false;
    /** Device URL. */
    public final String MediaDescriptionCompat = null;
    /** Wallet URL. */
    public final String asInterface = null;
    /** Analytics URL. */
    public final String bcc0063cc0063 = null;

    private final String appKey;

    AirshipConfigOptions(String appKey) {
        this.appKey = appKey;
    }

    /** The app key (called under its obfuscated name). */
    public String writeToParcel() {
        return appKey;
    }
}
