/*
 * An abstract registry of setEnsureMinTouchTargetSize items addressed by name. Subclasses supply
 * listing, lookup, adding, removal by name and clearing.
 */
package o;

import java.util.List;

public abstract class setIconEndPadding {
    public abstract List<String> getNames();

    public abstract List<setEnsureMinTouchTargetSize> getItems();

    public abstract setEnsureMinTouchTargetSize findItem(String name);

    public abstract void addItem(setEnsureMinTouchTargetSize item);

    public abstract void clear();

    public abstract void remove(String name);
}
