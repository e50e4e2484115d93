/*
 * Static helpers that store and read an IBinder in a Bundle under a string key; each public method
 * forwards through the nested helper class to the matching Bundle method.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleBinders {
    public static IBinder getBinder(Bundle bundle, String key) {
        return BundleHelper.getBinder(bundle, key);
    }

    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        BundleHelper.putBinder(bundle, key, binder);
    }

    static class BundleHelper {
        static IBinder getBinder(Bundle bundle, String key) {
            return bundle.getBinder(key);
        }

        static void putBinder(Bundle bundle, String key, IBinder binder) {
            bundle.putBinder(key, binder);
        }
    }
}
