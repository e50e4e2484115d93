package internal;

import android.view.MotionEvent;

public final class MotionEventUtils {
    public static boolean isFromSource(MotionEvent motionEvent, int i) {
        // Every bit of i must be set; zero always matches.
        return (motionEvent.getSource() & i) == i;
    }
}
