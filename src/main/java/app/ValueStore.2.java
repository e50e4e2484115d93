/*
 * Stores values and looks up a Long by string key.
 */
package app;

public interface ValueStore {
    Long lookup(String str);

    void add(StoredValue value);
}
