/*
 * Reads a package's version code as a long, using the long form on API 28 and later and the int
 * field before that.
 */
package o;

import android.content.pm.PackageInfo;
import android.os.Build;

public final class PackageVersion {
    public static long getVersionCode(PackageInfo packageInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.getLongVersionCode(packageInfo);
        }
        return packageInfo.versionCode;
    }

    /**
     * Keeps the API 28 call in its own class, so it is reached only after the SDK check passes.
     */
    static class Api28Impl {
        static long getLongVersionCode(PackageInfo packageInfo) {
            return packageInfo.getLongVersionCode();
        }
    }
}
