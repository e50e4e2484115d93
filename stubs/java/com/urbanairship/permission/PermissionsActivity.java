// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
// No permission prompt exists on this host: a request is not answered (as when the prompt is left open).
// Generic in the result type because the app hands its own result consumer.
package com.urbanairship.permission;

import android.app.Activity;
import android.content.Context;
import androidx.core.util.Consumer;

public class PermissionsActivity extends Activity {
    public static <T> void requestPermission(Context context, String permission, Consumer<T> callback) {
    }
}
