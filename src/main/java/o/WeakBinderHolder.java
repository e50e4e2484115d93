package o;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to the given entity so it is not kept in memory by this holder.
 */
public class WeakBinderHolder {
    /**
     * Null until the first non-null binder is set.
     */
    public WeakReference<TrackerCallbacks.Bindable> binderRef;

    /**
     * Holds a weak reference to the given binder object.
     */
    public void setBinder(TrackerCallbacks.Bindable binder) {
        // A null binder leaves the previous reference in place.
        if (null != binder) {
            binderRef = new WeakReference<>(binder);
        }
    }
}
