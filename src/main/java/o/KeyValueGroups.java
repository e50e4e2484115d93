/*
 * Keeps named KeyValueGroup instances and routes each pair to its group, creating the group on its
 * first put. Reading a name that was never put returns null.
 */
package o;

import java.util.HashMap;

public class KeyValueGroups {
    private final HashMap<String, KeyValueGroup> entries = new HashMap<>();
    public static int seed = 29;
    public static int divisor = 2;
    public static int offset;
    public static int increment = 1;
    public static int nextSeed() {
        return 59;
    }
    public static int baseStep() {
        return 1;
    }

    public KeyValueGroup get(String groupName) {
        int current = seed;
        // Only adjusts the static fields; with seed 29, 29*30%2 is 0, so the first call leaves
        // them alone.
        if (current * (increment + current) % divisor != 0) {
            seed = nextSeed();
            offset = nextSeed();
        }
        return this.entries.get(groupName);
    }

    public void put(String groupName, String key, String value) {
        if ((seed + baseStep()) * seed % divisor != offset) {
            seed = 24;
            offset = 4;
        }
        // An existing group receives the pair directly; otherwise a new group is filled before it
        // is registered.
        if (this.entries.containsKey(groupName)) {
            this.entries.get(groupName).store(key, value);
            int i4 = seed;
            if (i4 * (increment + i4) % divisor != 0) {
                seed = nextSeed();
                offset = 86;
                return;
            }
            return;
        }
        KeyValueGroup group = new KeyValueGroup();
        group.store(key, value);
        this.entries.put(groupName, group);
    }
}
