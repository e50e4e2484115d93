/*
 * Keeps a set of gesture listeners and registers each of them on a touch event detector, either
 * one it creates or one passed in.
 */
package o;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ListenerSet {

    public Set<TouchEventDetector.GestureListener> listeners;

    /**
     * Passing null leaves listeners null, which applyListeners treats as having none; duplicates
     * in the array collapse into one set entry.
     */
    public ListenerSet(TouchEventDetector.GestureListener... listeners) {
        if (listeners != null)
            this.listeners = new HashSet<>(Arrays.asList(listeners));
    }

    public TouchEventDetector create(Context context, Diagnostics diagnostics) {
        TouchEventDetector gestureSource = new TouchEventDetectorImpl(context, diagnostics);
        applyListeners(gestureSource);
        return gestureSource;
    }

    public final void applyListeners(TouchEventDetector gestureSource) {
        if (listeners != null) {
            for (TouchEventDetector.GestureListener listener : listeners) {
                gestureSource.addGestureListener(listener);
            }
        }
    }
}
