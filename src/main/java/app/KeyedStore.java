/*
 * Store keyed by string that can test, add and remove stored values.
 */
package app;

public interface KeyedStore {
   boolean contains(String key);

   void put(String key, StoredValue value);

   void remove(String key);
}
