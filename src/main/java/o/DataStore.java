/*
 * Closeable contract for a store of StoreEntry items under StoreKey keys, with bulk put and clear,
 * per-key lookups and deletion, an Iterable of keys, and a size count.
 */
package o;

import java.io.Closeable;

public interface DataStore extends Closeable {
    StoreEntry acquireWindow(StoreKey storeKey, StoreValue storeValue);

    void clear(Iterable<StoreEntry> iterable);

    boolean containsKey(StoreKey storeKey);

    void delete(StoreKey storeKey, long j);

    Iterable<StoreEntry> getMutex(StoreKey storeKey);

    void put(Iterable<StoreEntry> iterable);

    long queryIntent(StoreKey storeKey);

    Iterable<StoreKey> remove();

    int size();
}
