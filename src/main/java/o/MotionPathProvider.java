/*
 * Base for classes that create a MotionKeyframe for a view within LayoutBounds, plus a static
 * helper returning 1 - (min - value) / (max - value).
 */
package o;

import android.view.View;

public abstract class MotionPathProvider {
    public abstract MotionKeyframe createPath(LayoutBounds layoutBounds, View viewToLayout);

    static float progressOf(float min, float max, float value) {
        return 1.0f - ((min - value) / (max - value));
    }
}
