package o;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleBinders {
    /**
     * Bundle.getBinder returns null when the key is absent or holds a value of another type.
     */
    public static IBinder getBinder(Bundle bundle, String str) {
        return BundleHelper.getBinder(bundle, str);
    }

    public static void putBinder(Bundle bundle, String str, IBinder iBinder) {
        BundleHelper.putBinder(bundle, str, iBinder);
    }

    static class BundleHelper {
        static IBinder getBinder(Bundle bundle, String str) {
            return bundle.getBinder(str);
        }

        static void putBinder(Bundle bundle, String str, IBinder iBinder) {
            bundle.putBinder(str, iBinder);
        }
    }
}
