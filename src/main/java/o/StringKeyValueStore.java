/*
 * Contract for a store of string values looked up by string key.
 */
package o;

public interface StringKeyValueStore {
    String get(String key);

    void put(String key, String value);

    boolean contains(String key);

    void clear();

    void remove(String key);
}
