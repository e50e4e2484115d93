/*
 * Read-only view of a captured touch event: its action name, raw screen position, pointer count
 * and per-pointer locations.
 */
package repackaged;

import android.graphics.Point;

public interface MotionEventInfo {
    String getActionName();

    float getRawX();

    float getRawY();

    int getPointerCount();

    Point getLocation();

    Point getLocation(int pointerIndex);
}
