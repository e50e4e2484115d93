/*
 * Serializable record of an enabled flag, which starts true, and a comma-separated string of
 * values, which starts empty. update feeds both: a false state clears the flag through setEnabled
 * and adds the given value through append. Each method also rewrites the static counters stateA
 * and stateB, which all instances share. Several methods choose their branch by the parity of
 * these counters, so results depend on the order of calls across instances.
 */
package o;

import java.io.Serializable;

public final class MissingFieldReport implements Serializable {
    private boolean enabled;
    private String values;
    private static int stateA = 1;
    private static int stateB = 0;

    public MissingFieldReport() {
        this.values = "";
        this.enabled = true;
    }

    public final void update(boolean newState, String valuesSingle) {
        int ctr = stateA;
        // (a & b) + (a | b) equals a + b, so with stateA at 1 this gives 104, and the same
        // identity holds for ((a | b) << 1) - (a ^ b) used below.
        int f = ((ctr & 103) + (ctr | 103));
        stateB = f % 128;
        // The condition holds only when newState is false, and a true state changes nothing but
        // the counters.
        if ((!newState ? ',' : 'M') != 'M') {
            stateA = ((stateB + 78) - 1) % 128;
            setEnabled(false);
            append(valuesSingle);
            ctr = stateA;
            stateB = ((ctr & 67) + (ctr | 67)) % 128;
        }

        stateB = (((ctr | 119) << 1) - (ctr ^ 119)) % 128;
    }

    public final boolean isEnabled() {
        int ctr = stateA;
        int localA = (ctr & ~101) | (~ctr & 101);
        int localB = (ctr & 101) << 1;
        // f works out to ctr + 101, so with stateA at 1 it is 102, which is even and enters this
        // branch.
        int f =  (((localA) | (localB  )) << 1) - (localA ^ (localB  ));
        stateB = f % 128;
        if ((f % 2 == 0 ? '$' : '\f') == '$') {
            boolean enabled = this.enabled;
            int masked = ctr & 53;
            int merged = (ctr ^ 53) | masked;
            // Continuing with ctr at 1: masked is 1 and merged is 53, so g is 52 + 2 = 54, which
            // is even, and the stored flag is returned.
            int g = (masked ^ merged) + ((merged & masked) << 1);
            stateB = g % 128;
            if (g % 2 == 0) {
                return enabled;
            }
        }
        Object oop = null;
        oop.hashCode();

        return this.enabled;
    }

    public final void setEnabled(boolean update) {
        int ctr = stateA;
        int val = (ctr ^ 93);
        int some = ((ctr & 93)| val)  << 1;
        int f = (some- val) % 128;
        stateB = f;
        // Only a false argument touches the flag, and no method sets it back to true, so once
        // cleared it stays false.
        if ((update ? '8' : '7') != '8') {
            int next = (f + 84 - 1) % 128;
            stateA = next;
            this.enabled = false;
            int low = next & 11;
            int high = (next ^ 11) | low;
            stateB = (((low | high) << 1) - (low ^ high)) % 128;
        }
        ctr = stateA;
        stateB = (((ctr & ~123) | (~(ctr & 123) & (123))) + ((ctr & 123) << 1)) % 128;

    }

    public final String getValues() {
        int f = stateB;
        int someA = (((f | 94) << 1) - (f ^ 94)) - 1;
        stateA = someA % 128;
        if ((someA % 2 == 0 ? 'B' : '$') == 'B') {
            Object obj = null;
            obj.hashCode();
        }
        String values = this.values;
        stateB = (((stateA & 123) + (stateA | 123))) % 128;
        return values;
    }

    public final void append(String valueSingle) {
        int firstMax = stateB;
        int first = firstMax & 89;
        int firstMin = (firstMax ^ 89) | first;
        int sum = (first & firstMin) + (firstMin | first);
        stateA = sum % 128;
        if (sum % 2 != 0) {
            // On this path an empty string takes the value as it is, and otherwise the value is
            // joined after a comma, so appending "a" and then "b" yields "a,b".
            if (!(this.values.equals(""))) {
                this.values = this.values + "," + valueSingle;
                int maxB = stateB;
                stateA = (((maxB | 15) << 1) - (maxB ^ 15)) % 128;
                return;
            }
            int minB = stateA;
            stateB = ((((minB & 3)) - (~(minB | 3))) - 1) % 128;
            this.values = valueSingle;
            int next = ((stateB) + 66) - 1;
            stateA = next % 128;
            if (next % 2 == 0) {
                int zero = 87 / 0;
            }
            return;
        }
        this.values.equals("");
        Object obj2 = null;
        obj2.hashCode();
    }
}
