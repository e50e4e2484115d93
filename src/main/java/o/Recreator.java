/*
 * Declares a keyed store of entries that can be listed all at once or filtered by code, type, or
 * time. It also offers per-key lookups of names, tags, items, value types, version, length and
 * counts, and writes through store, put, setCount, deleteKey and clear. Implementations decide how
 * these views relate, because no behaviour is defined here.
 */
package o;

import java.util.List;

public interface Recreator {
    List<SavedStateRegistry$$ExternalSyntheticLambda0> getEntriesByCode(int code);

    void deleteKey(String key);

    List<SavedStateRegistry$$ExternalSyntheticLambda0> getAllEntries();

    List<String> getNames(String key);

    void clear(String key);

    SavedStateRegistry$$ExternalSyntheticLambda0 getEntry(String key);

    List<SavedStateRegistry$$ExternalSyntheticLambda0> getEntries();

    List<SavedStateRegistry$$ExternalSyntheticLambda0> getEntriesByType(int type);

    List<StoredItem> getItems(String key);

    int getCount(String key, long length);

    int getCountOf(EntryStatus.ValueType type, String key);

    List<SavedStateRegistry$$ExternalSyntheticLambda0> getEntriesSince(long time);

    EntryStatus.ValueType getValueType(String key);

    void store(SavedStateRegistry$$ExternalSyntheticLambda0 entry);

    boolean isEmpty();

    int getVersion(String key);

    int getLength(String key);

    int size();

    List<String> getTags(String key);

    void setCount(String key, long time);

    void put(String key, StoredItem value);

    List<SavedStateRegistry$$ExternalSyntheticLambda0.ValueKind> getValueTypes(String key);
}
