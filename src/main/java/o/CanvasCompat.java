package o;

import android.graphics.Canvas;

/**
 * Static helpers for {@link Canvas}.
 */
public class CanvasCompat {

    /**
     * Calls {@link Canvas#saveLayerAlpha(float, float, float, float, int)}.
     *
     * @see Canvas#saveLayerAlpha(float, float, float, float, int)
     */
    public static int saveLayerAlpha(final Canvas canvas, final float left, final float top, final float right,
                                     final float bottom,
                                     final int alpha) {
        // Returns the save count, which can be passed to restoreToCount to remove the layer.
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
}
