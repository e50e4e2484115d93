/*
 * Holds DisposableAction entries and runs each one's perform when disposeAll is called.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class DisposableBag {
    private final ArrayList<DisposableAction> disposables;

    public DisposableBag() {
        this.disposables = new ArrayList();
    }

    // runs the entries in reverse order of insertion
    public final void disposeAll() {
        // getLastIndex is -1 for an empty list, so the loop body never runs.
        for (int i = CollectionsKt.getLastIndex((List) this.disposables); -1 < i; i--) {
            this.disposables.get(i).perform();
        }
    }
}
