/*
 * Groups observers by integer id in a set created on first use for each id. Observers are held
 * through weak references, so registering one does not by itself keep it reachable.
 */
package app;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public class ObserverRegistry {
    private SparseIntArray sparseCounts;
    private HashMap<Integer, HashSet<WeakReference<Observer>>> observers;

    public ObserverRegistry() {
        this.sparseCounts = new SparseIntArray();
        this.observers = new HashMap();
    }

    public void addObserver(int id, Observer callback) {
        HashSet<WeakReference<Observer>> list = this.observers.get(id);
        if (list == null) {
            list = new HashSet();
            this.observers.put(id, list);
        }
        // WeakReference compares by identity, so adding the same callback twice stores two
        // entries.
        list.add(new WeakReference(callback));
    }

    public static interface Observer {}
}
