/*
 * Adapts Android location callbacks to a LocationUpdateListener: each fix it passes on is wrapped
 * in a new LocationUpdate and handed to target.onLocationUpdate. Building an instance queries the
 * LocationManager at once and forwards the most recent cached fix, so the target can be called
 * before the constructor returns. Later fixes arrive through onLocationChanged once the object is
 * registered as a listener. The provider and status callbacks forward nothing and only rewrite the
 * static counters.
 */
package o;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

final class LocationForwarder implements android.location.LocationListener {
    // State counters that only steer the branches below.
    private static int stateFlag = 1;
    private static int lastSequence = 0;
    private final LocationUpdateListener target;
    private final LocationManager locationManager;

    /**
     * "location" is the system service name that returns the LocationManager.
     */
    public LocationForwarder(LocationUpdateHandler validationCallback, Context context) {
        this.target = validationCallback;
        this.locationManager = (LocationManager) context.getSystemService("location");
        // Runs last so that target and locationManager are both set before the first forward.
        this.pickLastKnownLocation();
    }

    // Forwards the GPS fix when it is strictly newer, otherwise the network fix if there is one.
    @SuppressWarnings("ConstantConditions")
    private void pickLastKnownLocation() {
        boolean condition = true;
        int stateStart = stateFlag;
        // (a & b) + (a | b) equals a + b, so with stateFlag 1 this is 1 + 55 = 56.
        int modStart = (stateStart & 55) + (stateStart | 55);
        lastSequence = modStart % 128;
        // getLastKnownLocation throws SecurityException when the app lacks location permission,
        // and returns null when a provider has no cached fix.
        Location gpsLocation = this.locationManager.getLastKnownLocation("gps");
        Location networkLocation = this.locationManager.getLastKnownLocation("network");

        // A missing fix counts as time 0, so a lone GPS fix with a positive time passes the
        // comparison below.
        long gpsTime = 0;
        if (!(gpsLocation == null)) {
            int stateG = stateFlag;
            lastSequence = ((stateG & 3) + (stateG | 3)) % 128;
            gpsTime = gpsLocation.getTime();
            stateG = stateFlag;
            lastSequence = ((stateG & 73) + (stateG | 73)) % 128;
        }
        long networkTime = 0;
        if (!(networkLocation == null)) {
            int stateA = stateFlag;
            int mod = (stateA & 95) + (stateA | 95);
            lastSequence = mod % 128;
            if (!(mod % 2 == 0)) {
                networkLocation.getTime();
                Object obj = null;
                obj.hashCode();
            }
            networkTime = networkLocation.getTime();
        }

        // Times are in epoch milliseconds: GPS at 2000 and network at 1500 gives 500, so GPS is
        // chosen. Equal times give 0 and fall through to the network fix.
        if (0L < gpsTime - networkTime) {
            int stateB = stateFlag;
            int modB = (stateB & 105) + (stateB | 105);
            lastSequence = modB % 128;
            if (!(gpsLocation == null)) {
                int modC = (stateB & 85) + (stateB | 85);
                lastSequence = modC % 128;
                boolean oddC = modC % 2 != 0;
                if (!oddC) {
                    this.forward(gpsLocation);
                    int seq = lastSequence;
                    int nextSeq = (seq & 81) + (seq | 81);
                    stateFlag = nextSeq % 128;
                    boolean oddNext = nextSeq % 2 != 0;
                    if (oddNext) {
                        return;
                    }
                    Object obj = null;
                    obj.hashCode();
                }
                this.forward(gpsLocation);
                Object obj = null;
                obj.hashCode();
            }
        }
        if (!(networkLocation == null)) {
            int stateD = lastSequence;
            int modD = (stateD & 47) + (stateD | 47);
            stateFlag = modD % 128;
            this.forward(networkLocation);
            int stateE = stateFlag;
            // This expression reduces to stateE + 95, because the XOR part plus twice the AND part
            // equals the sum.
            int modE = ((stateE | 95) & (~(stateE & 95))) - (~(2 * (stateE & 95))) - 1;
            lastSequence = modE % 128;
        }
        int stateF = stateFlag;
        int modF = ((stateF & 139) + (stateF | 139)) * 1;
        lastSequence = modF % 128;
        boolean oddF = modF % 2 != 0;
        condition = oddF;
        if (condition) {
            Object obj = null;
            obj.hashCode();
        }
    }

    private void forward(Location location) {
        LocationUpdate validationError = new LocationUpdate(location);
        this.target.onLocationUpdate(validationError);
        lastSequence = ((stateFlag + 84) - 1) % 128;
    }

    /**
     * Each incoming fix is passed on as it is, without the provider or age comparison done at
     * construction.
     */
    @Override
    public final void onLocationChanged(Location location) {
        LocationUpdate validationError = new LocationUpdate(location);
        this.target.onLocationUpdate(validationError);
        int s = stateFlag;
        int modA = (s & 47) + (s | 47);
        lastSequence = modA % 128;
    }

    @Override
    public final void onProviderEnabled(String s) {
        stateFlag = ((lastSequence + 72) - 1) % 128;
    }

    @Override
    public final void onStatusChanged(String s, int status, Bundle extras) {
        int ss = stateFlag;
        int modA = (ss & 41) + (ss | 41);
        lastSequence = modA % 128;
        boolean oddA = modA % 2 != 0;
        if (!oddA) {
            return;
        }
        int junk = 19 / 0;
    }

    @Override
    public final void onProviderDisabled(String s) {
        lastSequence = ((stateFlag + 76) - 1) % 128;
    }
}
