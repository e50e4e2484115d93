/*
 * Keeps a location's coordinates as char arrays. toJson renders them into a JSON object, and run
 * wipes both arrays. The Location constructor converts each value with String.valueOf before
 * SecureChars.toChars, while the no-arg constructor leaves both arrays null.
 */
package app;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public final class SecureLocation implements Runnable {
    // Control-flow counters; their parity keeps the guard branches from being taken.
    private static int flowState = 1;
    private static int flowCheck = 0;
    public char[] latitude;
    public char[] longitude;

    public SecureLocation(Location location) {
        this.latitude = SecureChars.toChars(String.valueOf(location.getLatitude()));
        this.longitude = SecureChars.toChars(String.valueOf(location.getLongitude()));
    }

    public SecureLocation() {
    }

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt adds a key only for a non-null value, so a null conversion omits that
            // coordinate.
            jsonObject.putOpt("Latitude", SecureChars.fromChars(this.latitude));
            jsonObject.putOpt("Longitude", SecureChars.fromChars(this.longitude));
        } catch (JSONException e) {
            // On a JSON error, the error is logged and the object built so far is returned.
            NetworkUtility.getInstance().logError("13101", e.getLocalizedMessage(), null);
            int check = flowCheck;
            flowState = ((check & 0x71) + (check | 0x71)) % 128;
            return jsonObject;
        }
        int state = flowState;
        // Both updates reduce to sums modulo 128: flowCheck becomes (flowState + 61) % 128, then
        // flowState becomes (flowCheck + 113) % 128.
        flowCheck = ((state ^ 0x3e) + ((state & 0x3e) << 1) - 1) % 128;
        int check = flowCheck;
        flowState = ((check & 0x71) + (check | 0x71)) % 128;
        return jsonObject;
    }

    @Override
    public final void run() {
        int state = flowState;
        // next is flowState + 101. From the initial 1 it is 102, which is even, so both arrays are
        // wiped. step is then 102 + 15 = 117, which is odd, so the method returns.
        int next = (state & 0x65) - ~(state | 0x65) - 1;
        flowCheck = next % 128;
        if ((next % 2 != 0 ? 41 : 86) == 86) {
            SecureChars.wipe(this.latitude);
            SecureChars.wipe(this.longitude);
            int check = flowCheck;
            int mask = check | 0xf;
            int step = (mask << 1) - (~(check & 0xf) & mask);
            flowState = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            throw null;
        }
        SecureChars.wipe(this.latitude);
        SecureChars.wipe(this.longitude);
        super.hashCode();
        throw null;
    }
}
