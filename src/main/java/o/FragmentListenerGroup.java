/*
 * Holds fragment lifecycle listeners in a synchronized list and fans each event out to them. Each
 * notify method iterates over a copy of the list, so a listener may add or remove listeners while
 * being notified without breaking the loop. Each call catches Throwable and logs it, so one
 * failing listener does not stop the rest. Null listeners are ignored; the same listener added
 * twice is called twice, and one remove takes out one occurrence.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class FragmentListenerGroup {

    public static final Logger LOG = LogManager.getLogger(FragmentListenerGroup.class);

    public final Collection<Listeners.FragmentListener> listeners = Collections.synchronizedList(new ArrayList<Listeners.FragmentListener>());

    public void addListener(Listeners.FragmentListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listeners.FragmentListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void notifyCreated(String fragmentName) {
        // The copy is a snapshot, so listeners added during this loop are first notified on the
        // next event.
        for (Listeners.FragmentListener listener : new ArrayList<Listeners.FragmentListener>(listeners)) {
            try {
                listener.onCreated(fragmentName);
            } catch (Throwable t) {
                LOG.logException('e', "Exception when notifying listener %s on Fragment: %s created event", t, listener, fragmentName);
            }
        }
    }

    public void notifyStarted(String fragmentName) {
        for (Listeners.FragmentListener listener : new ArrayList<Listeners.FragmentListener>(listeners)) {
            try {
                listener.onStarted(fragmentName);
            } catch (Throwable t) {
                LOG.logException('e', "Exception when notifying listener %s on Fragment: %s started event", t, listener, fragmentName);
            }
        }
    }

    public void notifyResumed(EventData eventData) {
        for (Listeners.FragmentListener listener : new ArrayList<Listeners.FragmentListener>(listeners)) {
            try {
                // The fragment name comes from eventData here, unlike the other notify methods,
                // which take it as an argument.
                listener.onResumed(eventData.getName(), eventData);
            } catch (Throwable t) {
                LOG.logException('e', "Exception when notifying listener %s on Fragment: %s resumed event", t, listener, eventData.getName());
            }
        }
    }

    public void notifyPaused(String fragmentName, EventData eventData) {
        for (Listeners.FragmentListener listener : new ArrayList<Listeners.FragmentListener>(listeners)) {
            try {
                listener.onPaused(fragmentName, eventData);
            } catch (Throwable t) {
                LOG.logException('e', "Exception when notifying listener %s on Fragment: %s paused event", t, listener, eventData.getName());
            }
        }
    }
}
