/*
 * HashMap keyed by Class whose lookups also succeed for subclasses and implementors of a
 * registered key. Both containsKey and get try the exact hash lookup first and only then scan
 * every key with isAssignableFrom, so fallback lookups cost time linear in the map size.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public class ClassKeyMap<V> extends HashMap<Class<?>, V> {
    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public boolean containsKey(Object key) {
        if (super.containsKey(key)) {
            return true;
        }
        if (!(key instanceof Class)) {
            return false;
        }
        Class clazz = (Class) key;
        // With Number registered, containsKey(Integer.class) reaches this loop and returns true
        // because Number.isAssignableFrom(Integer) holds.
        for (Class classKey : keySet()) {
            if (classKey.isAssignableFrom(clazz)) {
                return true;
            }
        }
        return false;
    }

    // Falls back to the value of the most specific registered supertype of the key.
    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public V get(Object key) {
        V result = super.get(key);
        // A key explicitly mapped to null also falls through to the supertype scan below.
        if (result != null) {
            return result;
        }
        if (!(key instanceof Class)) {
            return null;
        }
        Class clazz = (Class) key;
        V match = null;
        Class matchKey = null;
        for (Map.Entry<Class<?>, V> entry : entrySet()) {
            // A candidate replaces the current match only if it is a subtype of the previous match
            // key. With Object and Number present, Integer resolves to Number in either iteration
            // order. Among unrelated matching keys, such as two interfaces, the first one found is
            // kept.
            if (entry.getKey().isAssignableFrom(clazz) && (matchKey == null || matchKey.isAssignableFrom(entry.getKey()))) {
                V value = entry.getValue();
                matchKey = entry.getKey();
                match = value;
            }
        }
        return match;
    }
}
