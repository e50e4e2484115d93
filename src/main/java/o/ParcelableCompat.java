/*
 * Reads a typed Parcelable from a Bundle. It uses the typed Bundle lookup when SdkVersion allows
 * it, and otherwise an untyped read followed by a type check.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

public final class ParcelableCompat {
    public static <T> T getParcelable(Bundle bundle, String key, Class<T> cls) {
        if (SdkVersion.hasTypedParcelables()) {
            return Impl.getParcelable(bundle, key, cls);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        // A missing key and a value of another class both give null instead of a
        // ClassCastException.
        if (!cls.isInstance(parcelable)) {
            return null;
        }
        return cls.cast(parcelable);
    }

    static class Impl {
        static <T> T getParcelable(Bundle bundle, String key, Class<T> cls) {
            return bundle.getParcelable(key, cls);
        }
    }
}
