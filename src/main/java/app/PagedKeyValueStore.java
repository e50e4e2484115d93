/*
 * Key-value store that also exposes the stores making up its pages.
 */
package app;

import java.util.List;

public interface PagedKeyValueStore<Key, Value> extends KeyValueStore<Key, Value> {
    List<KeyValueStore<?, ?>> getPages();
}
