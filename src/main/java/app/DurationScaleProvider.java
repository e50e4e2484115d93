/*
 * Reads the global animator duration scale, falling back to 1.0 when the setting is not defined.
 */
package app;

import android.content.ContentResolver;

public class DurationScaleProvider {
    public float getAnimatorDurationScale(ContentResolver contentResolver) {
        return android.provider.Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f);
    }
}
