/*
 * Stores string pairs in one HashMap, where a later store for the same key replaces the earlier
 * value.
 */
package o;

import java.util.HashMap;

public class KeyValueGroup {
    public static int seed = 98;
    public static int increment = 1;
    public static int offset;
    public static int divisor = 2;
    private final HashMap<String, String> values = new HashMap<>();

    public void store(String key, String value) {
        HashMap<String, String> hashMap = this.values;
        int current = seed;
        int step = increment;
        int mod = divisor;
        // This arithmetic only rewrites the static fields and never changes what is stored; with
        // the starting values (99*98)%2 is 0, equal to offset 0.
        if ((current + step) * current % mod != offset) {
            seed = 65;
            offset = 9;
            if ((step + 65) * 65 % mod != 0) {
                seed = nextSeed();
                offset = 61;
            }
        }
        hashMap.put(key, value);
    }

    public static int nextSeed() {
        return 35;
    }
    public HashMap<String, String> getValues() {
        // Returns the live map, not a copy.
        return this.values;
    }
}
