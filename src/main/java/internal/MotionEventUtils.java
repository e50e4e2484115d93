package internal;

import android.view.MotionEvent;

public final class MotionEventUtils {
    public static boolean isFromSource(MotionEvent motionEvent, int source) {
        // Every bit of source must be set; zero always matches.
        return (motionEvent.getSource() & source) == source;
    }
}
