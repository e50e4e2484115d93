/*
 * Hook for showing a loaded resource: onResourceReady gets the resource and a target through which
 * the shown drawable can be read and replaced.
 */
package o;

import android.graphics.drawable.Drawable;

public interface DrawableTransition<R> {
    boolean onResourceReady(R resource, DrawableTarget target);

    public interface DrawableTarget {
        void setDrawable(Drawable drawable);

        Drawable getShownDrawable();
    }
}
