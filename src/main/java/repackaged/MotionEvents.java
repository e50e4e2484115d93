/*
 * Copies an Android MotionEvent into a plain MotionEventClone so its data can be kept after the
 * event object itself. fromEvent records the raw coordinates, an action name from toActionName,
 * each pointer's integer location, and the down and event times. toActionName first matches whole
 * action codes. If none matches, it checks the low byte for pointer down and pointer up and puts
 * the pointer index from the second byte in brackets. The clone's equals and hashCode cover every
 * field and compare the location array by content.
 */
package repackaged;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.Arrays;

public class MotionEvents {
    /**
     * Whole action values are tried before masking, so a pointer action with a nonzero index never
     * matches this first switch.
     */
    public static String toActionName(int action) {
        switch (action) {
            case 0:
                return "ACTION_DOWN";
            case 1:
                return "ACTION_UP";
            case 2:
                return "ACTION_MOVE";
            case 3:
                return "ACTION_CANCEL";
            case 4:
                return "ACTION_OUTSIDE";
            case 9:
                return "ACTION_HOVER_ENTER";
            case 7:
                return "ACTION_HOVER_MOVE";
            case 10:
                return "ACTION_HOVER_EXIT";
            case 8:
                return "ACTION_SCROLL";
            default: // fall out
        }
        // Example: 0x0105 masks to 5, and (0x0105 & 0xFF00) >> 8 gives 1, so the result is
        // ACTION_POINTER_DOWN(1).
        int actionMasked = action & 0xFF;
        switch (actionMasked) {
            case 6:
                return "ACTION_POINTER_UP(" + ((action & 0xFF00) >> 8) + ")";
            case 5:
                return "ACTION_POINTER_DOWN(" + ((action & 0xFF00) >> 8) + ")";
            default: // fall out
        }

        // Unknown codes fall back to their decimal text; for example, 11 returns "11".
        return Integer.toString(action);

    }

    public static MotionEventInfo fromEvent(MotionEvent event) {
        if (event == null) {
            // A null event yields null rather than an empty clone.
            return null;
        }
        MotionEventClone clone = new MotionEventClone(event.getRawX(), event.getRawY());
        clone.actionName = toActionName(event.getAction());
        clone.pointerCount = event.getPointerCount();
        clone.locations = new Point[clone.pointerCount];
        for (int i = 0; i < clone.pointerCount; i++) {
            // The int cast truncates toward zero, so 12.7 becomes 12. These per-pointer
            // coordinates come from getX and getY, unlike rawX and rawY.
            clone.locations[i] = new Point((int)event.getX(i), (int)event.getY(i));
        }
        clone.downTime = event.getDownTime();
        clone.eventTime = event.getEventTime();
        return clone;
    }

    public static class MotionEventClone implements MotionEventInfo {
        public float rawX;
        public float rawY;
        public Point[] locations;
        public String actionName;
        public int pointerCount;
        public long eventTime;
        public long downTime;

        public MotionEventClone(float rawX, float rawY) {
            this.rawX = rawX;
            this.rawY = rawY;
        }

        @Override
        public String getActionName() {
            return actionName;
        }

        @Override
        public float getRawX() {
            return rawX;
        }

        @Override
        public float getRawY() {
            return rawY;
        }

        @Override
        public int getPointerCount() {
            return pointerCount;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            MotionEventClone that = (MotionEventClone) obj;
            // locations is compared element by element with Point.equals, so separate Point
            // objects with the same x and y still match.
            return rawX == that.rawX
                    && rawY == that.rawY
                    && pointerCount == that.pointerCount
                    && eventTime == that.eventTime
                    && downTime == that.downTime
                    && TextUtils.equals(actionName, that.actionName)
                    && Arrays.equals(locations, that.locations);
        }

        @Override
        public int hashCode() {
            // Adding 0.0f maps -0.0f to 0.0f, which equals treats as the same value.
            int result = Float.floatToIntBits(rawX + 0.0f);
            result = 31 * result + Float.floatToIntBits(rawY + 0.0f);
            result = 31 * result + pointerCount;
            // Folds the high and low 32 bits of each long time into one int.
            result = 31 * result + (int) (eventTime ^ (eventTime >>> 32));
            result = 31 * result + (int) (downTime ^ (downTime >>> 32));
            result = 31 * result + (actionName != null ? actionName.hashCode() : 0);
            result = 31 * result + Arrays.hashCode(locations);
            return result;
        }



        @Override
        public Point getLocation() {
            return getLocation(0);
        }

        @Override
        public Point getLocation(int pointerIndex) {
            // pointerIndex must lie from 0 to pointerCount - 1, or this throws
            // ArrayIndexOutOfBoundsException. The no-argument getLocation therefore needs at least
            // one pointer.
            return locations[pointerIndex];
        }

        @Override
        public String toString() {
            return new StringBuilder("MotionEventCloneImpl{")
                    .append("rawX=").append(rawX)
                    .append(", rawY=").append(rawY)
                    .append(", location=").append(Arrays.toString(locations))
                    .append(", actionName='").append(actionName).append('\'')
                    .append(", pointerCount=").append(pointerCount)
                    .append(", eventTime=").append(eventTime)
                    .append(", downTime=").append(downTime)
                    .append('}').toString();
        }
    }
}
