/*
 * Reports the device's Android API level from Build.VERSION.SDK_INT.
 */
package o;

import android.os.Build;

public final class SdkVersionProvider implements SdkVersionSource {
    @Override
    public int getVersion() {
        return Build.VERSION.SDK_INT;
    }
}
