/*
 * Contract for an object that takes raw touch events and reports recognized single-point and
 * two-point gestures to registered listeners.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public interface GestureSource {

    void handleEvent(MotionEvent motionEvent);

    void addListener(GestureListener listener);

    public interface GestureListener {

        void onAttach(Object source);

        void onTwoPointerGesture(Object source, TouchInfo start, TouchInfo end, EventAction action, View view);

        void onGesture(Object source, TouchInfo location, EventAction action, View view);
    }
}
