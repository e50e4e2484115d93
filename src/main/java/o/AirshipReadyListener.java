/*
 * Adapts the application to Airship's ready callback: when Airship reports it is ready, the
 * UAirship instance is handed to the stored application's initUrbanAirship, and any exception
 * thrown by that setup propagates to Airship's caller.
 */
package o;

import com.jaldara.emea.JaldaraApplication;
import com.urbanairship.UAirship;

public final class AirshipReadyListener implements UAirship.OnReadyCallback {
    /**
     * Set once in the constructor, so every ready callback reaches this same application.
     */
    public final JaldaraApplication app;

    public AirshipReadyListener(JaldaraApplication jaldaraApplication) {
        this.app = jaldaraApplication;
    }

    @Override
    public final void onAirshipReady(UAirship uAirship) {
        // Counter bookkeeping; the parity checks never reach the null dereference.
        int i = seedA + 29;
        seedB = i % 128;
        int i1 = i % 2;
        try {
            this.app.initUrbanAirship(uAirship);
        } catch (Exception e) {
            throw e;
        }
        int i2 = seedB + 49;
        seedA = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Static, so every instance of this listener updates the same pair of counters.
     */
    private static int seedA = 1;
    private static int seedB = 0;
}
