/*
 * Fans foreground start and end events out to a list of listeners whose registration is
 * synchronized on that list. Dispatch iterates a copy taken under the lock. This lets listeners
 * add or remove themselves mid-dispatch, and callbacks never run while the lock is held.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class ForwardingForegroundListener implements ForegroundListener {
    private final List<ForegroundListener> listeners = new ArrayList();

    public void addListener(ForegroundListener listener) {
        synchronized (this.listeners) {
            // Duplicates are allowed; removeListener drops only the first matching entry.
            this.listeners.add(listener);
        }
    }

    public void removeListener(ForegroundListener listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }

    @Override
    public void onEventStart(long timestamp) {
        for (ForegroundListener listener : snapshotListeners()) {
            listener.onEventStart(timestamp);
        }
    }

    @Override
    public void onEventEnd(long timestamp) {
        for (ForegroundListener listener : snapshotListeners()) {
            listener.onEventEnd(timestamp);
        }
    }

    private List<ForegroundListener> snapshotListeners() {
        synchronized (this.listeners) {
            return new ArrayList<>(this.listeners);
        }
    }
}
