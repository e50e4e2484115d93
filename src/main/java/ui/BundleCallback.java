package ui;

import android.net.Uri;
import android.os.Bundle;

/**
 * Base callback whose methods all do nothing. Subclasses override only the results they care
 * about, and the rest are ignored.
 */
public class BundleCallback {
    public void onBundle(Bundle results) {
    }

    public void onIntResult(int resultData, Bundle resultData2) {
    }

    public void onCallback(String mediaId, Bundle extras) {
    }

    public void onUriResult(int preparePlay, Uri uri, boolean playWhenReady, Bundle cb) {
    }

    public void onMessage(String command, Bundle itemId) {
    }
}
