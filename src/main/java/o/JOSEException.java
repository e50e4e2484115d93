/*
 * Reports the battery charge as level divided by scale, taken from the sticky battery broadcast,
 * and caches it so that the broadcast is read at most once a minute.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.lang.ref.WeakReference;

public class JOSEException {
    public static final AppLogger logger = LoggerProvider.forClass(JOSEException.class);
    /**
     * A zero timestamp makes the first getBatteryLevel call always read, and -1 stands for no
     * reading.
     */
    public long lastReadMs = 0;
    public float batteryLevel = -1;
    public WeakReference<Context> contextRef;

    public JOSEException(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    public final float readBatteryFraction() {
        Context context = contextRef.get();
        if (context != null) {
            // ACTION_BATTERY_CHANGED provides sticky intent with battery status. No need to register receiver.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent != null) {
                int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (level != -1 && scale != -1) {
                    // For example, a level of 45 on a scale of 100 gives 0.45. The method returns
                    // -1 when the context is gone, no broadcast is available, or either extra is
                    // missing.
                    return (float) level / scale;
                }
            }
        }

        return -1;
    }

    public float getBatteryLevel() {
        long currentTime = System.currentTimeMillis();
        // Reads are limited to one per 60000 ms, and a failed read of -1 is cached for the same
        // interval; each fresh read is also logged.
        if (currentTime - lastReadMs > 60000) {
            lastReadMs = currentTime;
            batteryLevel = readBatteryFraction();
            logger.log('d', "Battery level %f", batteryLevel);
        }

        return batteryLevel;
    }
}
