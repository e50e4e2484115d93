/*
 * Defines a storage contract for BackgroundPriorityRunnable records, each pairing a DataEntry with
 * a list of DataItem values. The concrete methods here loop over collections and unpack each
 * record's entry and items into abstract entry-level insert, update and remove operations.
 * Subclasses supply the storage and every query method.
 */
package o;

import java.util.Collection;
import java.util.List;

public abstract class AppData {

    /**
     * Skips null elements but not a null collection, which throws when iterated, and an empty
     * collection makes no calls. Each element goes through insert, so a subclass that overrides
     * insert sees every non-null item.
     */
    public void insertAll(Collection<BackgroundPriorityRunnable> items) {
        for (BackgroundPriorityRunnable item : items) {
            if (item != null) {
                insert(item);
            }
        }
    }

    /**
     * Passes the record's entry and items fields to insertEntry. A null item throws here, because
     * only the bulk methods filter out nulls.
     */
    public void insert(BackgroundPriorityRunnable item) {
        insertEntry(item.entry, item.items);
    }

    public void updateAll(Collection<BackgroundPriorityRunnable> items) {
        for (BackgroundPriorityRunnable item : items) {
            if (item != null) {
                update(item);
            }
        }
    }

    /**
     * Same unpacking as insert, sent to updateEntry instead.
     */
    public void update(BackgroundPriorityRunnable item) {
        updateEntry(item.entry, item.items);
    }

    /**
     * Only the entry reaches removeEntry; the record's items are not passed along.
     */
    public void remove(BackgroundPriorityRunnable item) {
        removeEntry(item.entry);
    }

    public void removeAll(Collection<BackgroundPriorityRunnable> items) {
        for (BackgroundPriorityRunnable item : items) {
            if (item != null) {
                remove(item);
            }
        }
    }

    public abstract void updateEntry(DataEntry entry, List<DataItem> items);

    public abstract void removeEntry(DataEntry entry);

    public abstract void insertEntry(DataEntry entry, List<DataItem> items);

    public abstract void removeItems(List<DataItem> items);

    public abstract List<BackgroundPriorityRunnable> loadByIds(int... componentIds);

    public abstract List<DataItem> queryItems(int componentId, String facetId);

    public abstract List<BackgroundPriorityRunnable> loadAll();

    public abstract BackgroundPriorityRunnable findByName(String name);

    public abstract
    List<BackgroundPriorityRunnable> loadByName(String name);

    public abstract
    List<BackgroundPriorityRunnable> findAllByNames(Collection<String> names);

    public abstract
    List<BackgroundPriorityRunnable> searchByName(String name);

    public abstract List<BackgroundPriorityRunnable> getAllItems();

    public abstract List<DataItem> getItemsOfType(int componentId);

    public abstract int getItemCount();

}
