/*
 * Base for gesture sources: keeps listeners in registration order and fans each recognized gesture
 * out to them, passing itself as the source. Subclasses supply handleEvent.
 */
package o;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class EventDispatcher implements GestureSource {

    public static final AppLogger logger = AppLoggers.forClass(EventDispatcher.class);

    /**
     * No duplicate check, so a listener added twice receives every gesture twice.
     */
    public List<GestureListener> listeners;

    public EventDispatcher() {
        listeners = new ArrayList<GestureListener>();
    }

    public void dispatchTwoPointerGesture(TouchInfo start, TouchInfo end, EventAction action, View view) {

        for (GestureListener listener : listeners) {
            listener.onTwoPointerGesture(this, start, end, action, view);
        }
    }

    public void dispatchGesture(TouchInfo location, EventAction action, View view) {

        for (GestureListener listener : listeners) {

            listener.onGesture(this, location, action, view);
        }
    }

    @Override
    public void addListener(GestureListener gestureListener) {

        // A null listener is ignored. onAttach runs only after the listener is in the list.
        if (gestureListener != null) {
            logger.log('i', "New Event listener %s added", gestureListener);
            listeners.add(gestureListener);
            gestureListener.onAttach(this);
        }
    }
}
