/*
 * Takes a one-time snapshot of runtime permissions: the constructor queries ContextCompat for
 * phone state, Bluetooth, coarse and fine location and Wi-Fi state, and passes one flag per query
 * to private setters whose fields the public getters read back. Most methods also move two static
 * counters by fixed offsets modulo 128, and the parity of the result decides whether the call
 * returns or throws ArithmeticException or NullPointerException. The counters are static, so every
 * instance shares them and each call's outcome depends on all earlier calls.
 */
package o;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionSnapshot {

    // Rolling counters; their parity decides which paths below are taken.
    private static int stateIndex;
    /**
     * stateIndex starts at 0 and stateCode at 1; each update adds a positive constant and takes %
     * 128, so both stay within 0..127.
     */
    private static int stateCode = 1;
    private boolean phoneStatePermitted = false;
    private boolean bluetoothPermitted = false;
    private boolean coarseLocationPermitted = false;
    private boolean fineLocationPermitted = false;
    private boolean wifiStatePermitted = false;

    /**
     * An exception from checkPermissions escapes here, so no instance is produced when a parity
     * check fails.
     */
    public PermissionSnapshot(Context context) {
        checkPermissions(context);
    }

    public final boolean isPhoneStatePermitted() {
        int code = stateCode;
        // The masked sum equals stateCode + 47: from the initial stateCode 1, next is 48, even, so
        // the flag is returned.
        int next = (code & 0x30) + (code | 0x30) - 1;
        stateIndex = next % 128;
        boolean permitted;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            permitted = this.phoneStatePermitted;
            // fails on purpose when the counter is odd
            int trap = 31 / 0;
        } else {
            permitted = this.phoneStatePermitted;
        }
        return permitted;
    }

    private void setPhoneStatePermitted(boolean phoneStatePermitted) {
        int index = stateIndex;
        // doubled plus negated reduces to stateIndex + 125, so this returns only for an even
        // stateIndex; otherwise throw null runs after the field is written. Example: index 14
        // gives 139, stateCode 11.
        int doubled = (index ^ 0x7d | index & 0x7d) << 1;
        int negated = -(index & ~0x7d | ~index & 0x7d);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        stateCode = next % 128;
        int parity = next % 2 == 0 ? 0 : 1;
        this.phoneStatePermitted = phoneStatePermitted;
        if (parity == 1) {
            return;
        }
        throw null;
    }

    public final boolean isBluetoothPermitted() {
        int index = stateIndex;
        int shared = index & 0x51;
        // code is stateIndex + 81 and next is code + 19; an even next returns the flag, an odd one
        // calls a method on null and throws.
        int code = (((index | 0x51) & ~shared) - ~-(-(shared << 1)) - 1) % 128;
        stateCode = code;
        boolean permitted = bluetoothPermitted;
        int carry = code & 0x13;
        int next = ((code | 0x13) & ~carry) + (carry << 1);
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 97 : 68) != 97) {
            return permitted;
        }
        ((PermissionSnapshot) null).superHashCode();
        throw null;
    }

    private void setBluetoothPermitted(boolean bluetoothPermitted) {
        int index = stateIndex;
        // stateCode ends as stateIndex + 75 because the last assignment replaces this one; no path
        // throws.
        int next = (index ^ 0x70) + ((index & 0x70) << 1);
        stateCode = (((next | 0xffffffff) << 1) - ~next) % 128;
        this.bluetoothPermitted = bluetoothPermitted;
        stateCode = (index + 75) % 128;
    }

    public final boolean isCoarseLocationPermitted() {
        int index = stateIndex;
        int shared = index & 0xd;
        int merged = index ^ 0xd | shared;
        // code is stateIndex + 13 and, through the next two lines, next is code + 63; only an even
        // next returns.
        int code = ((shared ^ merged) + ((merged & shared) << 1)) % 128;
        stateCode = code;
        boolean permitted = this.coarseLocationPermitted;
        int doubled = ((code | 0x40) << 1) - (code ^ 0x40);
        int next = ~doubled + ((doubled & ~0) << 1);
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return permitted;
        }
        ((PermissionSnapshot) null).superHashCode();
        throw null;
    }

    private void setCoarseLocationPermitted(boolean coarseLocationPermitted) {
        int index = stateIndex;
        // stateCode becomes stateIndex + 1, then stateIndex + 125; if that is even, meaning an odd
        // stateIndex, the division throws after the field is stored.
        stateCode = ((index ^ 2) + ((index & 2) << 1) - 0 - 1) % 128;
        this.coarseLocationPermitted = coarseLocationPermitted;
        int next = ((index ^ 0x7d | index & 0x7d) << 1) - (index & ~0x7d | ~index & 0x7d);
        stateCode = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        int trap = 48 / 0;
    }

    public final boolean isFineLocationPermitted() {
        int code = stateCode;
        // This value is replaced below by stateCode + 97; the flag is returned when that is even,
        // so only for an odd stateCode.
        stateIndex = (code + 80 + 0 - 1) % 128;
        boolean permitted = fineLocationPermitted;
        int shared = code & 0x61;
        int doubled = (code ^ 0x61 | shared) << 1;
        int negated = -((code | 0x61) & ~shared);
        int next = (doubled & negated) + (negated | doubled);
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 44 : 82) != 44) {
            return permitted;
        }
        int trap = 49 / 0;
        return permitted;
    }

    private void setFineLocationPermitted(boolean fineLocationPermitted) {
        int code = stateCode;
        int shared = code & 0x47;
        int rest = (code | 0x47) & ~shared;
        int carry = -(-(shared << 1));
        // rest plus carry equals stateCode + 71; the field is assigned first, so an odd result
        // throws with the new value kept.
        int next = ((rest | carry) << 1) - (rest ^ carry);
        stateIndex = next % 128;
        int parity = next % 2 != 0 ? 1 : 0;
        this.fineLocationPermitted = fineLocationPermitted;
        if (parity == 1) {
            int trap = 45 / 0;
        }
    }

    public final boolean isWifiStatePermitted() {
        int index = stateIndex;
        // next is stateIndex + 117; an odd next, from an even stateIndex, returns and sets
        // stateCode to stateIndex + 27, otherwise NullPointerException.
        int next = (index & 0x75) + (index | 0x75);
        stateCode = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            boolean permitted = this.wifiStatePermitted;
            stateCode = ((index ^ 0x1b) + ((index & 0x1b) << 1)) % 128;
            return permitted;
        }
        throw null;
    }

    private void setWifiStatePermitted(boolean wifiStatePermitted) {
        int index = stateIndex;
        int shared = index & 0x37;
        int merged = -(-(index ^ 0x37 | shared));
        // code is stateIndex + 55 and the new stateIndex is code + 65; this setter never throws.
        int code = ((shared ^ merged) + ((merged & shared) << 1)) % 128;
        stateCode = code;
        this.wifiStatePermitted = wifiStatePermitted;
        int rest = code & ~0x41 | ~code & 0x41;
        int carry = -(-((code & 0x41) << 1));
        stateIndex = ((rest & carry) + (rest | carry)) % 128;
    }

    /**
     * Each result goes to its setter before the next query because every setter reads counters the
     * preceding branch just changed; reordering changes which call throws. Example from fresh
     * counters with READ_PHONE_STATE granted: stateIndex goes to 56, then 14, the setter computes
     * 139, odd, stores stateCode 11 and continues.
     */
    private void checkPermissions(Context context) {
        int code = stateCode;
        stateIndex = ((code ^ 0x37) + ((code & 0x37) << 1)) % 128;
        boolean phoneStateGranted;
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) on a grant, selecting 26 and this
        // branch; stateIndex ends as stateCode + 13 here, stateCode + 65 when denied.
        if ((ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0 ? 26 : 70) != 70) {
            int current = stateCode;
            int shared = current & 0x5f;
            int rest = ~shared & (current | 0x5f);
            int carry = shared << 1;
            stateIndex = (((rest | carry) << 1) - (carry ^ rest)) % 128;
            int low = current & 0xd;
            int merged = current ^ 0xd | low;
            stateIndex = ((low ^ merged) + ((merged & low) << 1)) % 128;
            phoneStateGranted = true;
        } else {
            int current = stateCode;
            int next = ((current | 0x42) << 1) - (current ^ 0x42);
            stateIndex = ((next & ~0) + (next | 0xffffffff)) % 128;
            phoneStateGranted = false;
        }
        setPhoneStatePermitted(phoneStateGranted);
        int first;
        int second;
        // Below API 31 (S) the install-time BLUETOOTH permission is checked; from S on, the
        // runtime BLUETOOTH_CONNECT permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            boolean bluetoothGranted;
            if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH") == 0) {
                int index = stateIndex;
                int doubled = (index ^ 0x45 | index & 0x45) << 1;
                int negated = -(index & ~0x45 | ~index & 0x45);
                int next = ((doubled & negated) + (negated | doubled)) % 128;
                stateCode = next;
                stateIndex = ((next ^ 0x3d) + ((next & 0x3d) << 1)) % 128;
                bluetoothGranted = true;
            } else {
                int index = stateIndex;
                stateCode = (((index | 0x17) << 1) - (index ^ 0x17)) % 128;
                bluetoothGranted = false;
            }
            setBluetoothPermitted(bluetoothGranted);
            int index = stateIndex;
            // first and second are stateIndex & 0x33 and stateIndex | 0x33, whose sum sets
            // stateCode to stateIndex + 51.
            first = index & 0x33;
            second = index ^ 0x33 | first;
        } else {
            int current = stateCode;
            int common = current & 0x3f;
            int combined = -(-(current | 0x3f));
            stateIndex = ((common ^ combined) + ((combined & common) << 1)) % 128;
            boolean bluetoothGranted;
            if ((ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == 0 ? 55 : 93) != 93) {
                int index = stateIndex;
                int next = (index & 0x31) + (index | 0x31);
                stateCode = next % 128;
                // The flag follows parity: next is stateIndex + 49 and the flag is true only for
                // an odd next, so stateIndex 14 gives 63 and true, 15 gives 64 and false.
                bluetoothGranted = (next % 2 == 0 ? 1 : 0) != 1;
                int shared = index & 0x1f;
                int merged = -(-(index ^ 0x1f | shared));
                stateCode = (((shared | merged) << 1) - (merged ^ shared)) % 128;
            } else {
                int index = stateIndex;
                int shared = index & 0x67;
                int merged = index ^ 0x67 | shared;
                stateCode = ((shared ^ merged) + ((merged & shared) << 1)) % 128;
                bluetoothGranted = false;
            }
            setBluetoothPermitted(bluetoothGranted);
            // ORing with all ones makes second -1, so the merge yields stateIndex + 21.
            int shifted = stateIndex + 22;
            first = shifted & ~0;
            second = shifted | 0xffffffff;
        }
        stateCode = (first + second) % 128;
        boolean coarseGranted;
        // 61 marks a denial, so this first branch is the denied case, setting stateIndex to
        // stateCode + 19.
        if ((ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 ? 46 : 61) != 46) {
            int current = stateCode;
            int shared = current & 0x13;
            stateIndex = (shared - ~-(-(current ^ 0x13 | shared)) - 1) % 128;
            coarseGranted = false;
        } else {
            int index = stateIndex;
            int shared = index & 0x6f;
            int doubled = (index ^ 0x6f | shared) << 1;
            int negated = -((index | 0x6f) & ~shared);
            int next = ((doubled & negated) + (negated | doubled)) % 128;
            stateCode = next;
            int doubledNext = (next ^ 0x37 | next & 0x37) << 1;
            int negatedNext = -(0x37 & ~next | next & ~0x37);
            stateIndex = ((doubledNext & negatedNext) + (doubledNext | negatedNext)) % 128;
            coarseGranted = true;
        }
        setCoarseLocationPermitted(coarseGranted);
        boolean fineGranted;
        // On a grant stateCode ends as stateIndex + 77, replacing stateIndex + 73; on a denial
        // stateIndex becomes stateCode + 79.
        if ((ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 ? 0 : 1) != 1) {
            int index = stateIndex;
            stateCode = (((index ^ 0x49 | index & 0x49) << 1)
                    - ~-(index & ~0x49 | ~index & 0x49) - 1) % 128;
            int partial = index ^ 0x4d;
            int carry = (index & 0x4d) << 1;
            stateCode = ((partial & carry) + (carry | partial)) % 128;
            fineGranted = true;
        } else {
            int current = stateCode;
            int next = (current ^ 0x50) + ((current & 0x50) << 1);
            stateIndex = (~next + ((next & ~0) << 1)) % 128;
            fineGranted = false;
        }
        setFineLocationPermitted(fineGranted);
        boolean wifiGranted;
        // 79 marks a denial, setting stateCode to stateIndex + 69; on a grant the flag is true
        // only when stateIndex + 89 is odd, that is for an even stateIndex, and stateCode becomes
        // stateIndex + 1.
        if ((ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_WIFI_STATE") == 0 ? 39 : 79) != 39) {
            int next = stateIndex + 70;
            stateCode = (~next + ((next & ~0) << 1)) % 128;
            wifiGranted = false;
        } else {
            int index = stateIndex;
            int doubled = (index ^ 0x59 | index & 0x59) << 1;
            int negated = -(index & ~0x59 | ~index & 0x59);
            int next = (doubled & negated) + (doubled | negated);
            stateCode = next % 128;
            wifiGranted = (next % 2 == 0 ? 16 : 93) != 16;
            int shared = index & 1;
            int merged = -(-(index ^ 1 | shared));
            stateCode = ((shared ^ merged) + ((merged & shared) << 1)) % 128;
        }
        setWifiStatePermitted(wifiGranted);
        // next is stateIndex + 21; when even, from an odd stateIndex, the division throws after
        // all five flags are stored.
        int index = stateIndex;
        int shared = index & 0x15;
        int merged = -(-(index | 0x15));
        int next = ((shared | merged) << 1) - (merged ^ shared);
        stateCode = next % 128;
        if ((next % 2 == 0 ? 98 : 20) != 20) {
            int trap = 51 / 0;
        }
    }

    /**
     * Returns Object.hashCode(); both callers invoke it on a null reference, so
     * NullPointerException arises before the body runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
