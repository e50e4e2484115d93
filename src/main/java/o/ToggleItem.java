/*
 * Checkable item with an integer id that reports check changes to an internal listener typed to
 * itself.
 */
package o;

import android.widget.Checkable;

/**
 * Checkable item stub.
 */
public interface ToggleItem<T extends ToggleItem<T>> extends Checkable {

    interface Stub<C> {
        void onCheckedChanged(C item, boolean isChecked);
    }

    /** @return item identifier */
    int getId();

    void setInternalOnCheckedChangeListener(Stub<T> changeListener);
}
