/*
 * Target that receives a drawable, reports readiness and is told of bound changes.
 */
package internal;

import android.graphics.drawable.Drawable;

public interface ImageTarget {
    void onBoundsChanged(int left, int top, int right, int bottom);

    boolean isReady();

    void setDrawable(Drawable drawable);
}
