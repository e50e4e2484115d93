/*
 * Base callback whose five methods each take a Bundle and do nothing; a subclass overrides only
 * the notifications it needs.
 */
package ui;

import android.net.Uri;
import android.os.Bundle;

public class BundleCallback {
    public void onBundle(Bundle results) {
    }

    public void onIntResult(int resultCode, Bundle resultData) {
    }

    public void onCallback(String mediaId, Bundle extras) {
    }

    public void onUriResult(int preparePlay, Uri uri, boolean playWhenReady, Bundle extras) {
    }

    public void onMessage(String command, Bundle extras) {
    }
}
