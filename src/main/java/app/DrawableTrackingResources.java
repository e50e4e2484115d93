/*
 * Resources wrapper that reports each drawable it loads to DrawableRegistry, together with the
 * context it was created for.
 */
package app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

class DrawableTrackingResources extends WrappedResources {
    /**
     * Weakly held so the wrapper does not keep the Context alive.
     */
    private final WeakReference<Context> contextRef;

    public DrawableTrackingResources(Context context, Resources resources) {
        super(resources);
        contextRef = new WeakReference(context);
    }

    @Override
    public Drawable getDrawable(int i) throws Resources.NotFoundException {
        Drawable drawable = getDrawableDirectly(i);
        Context context = contextRef.get();
        // Reporting is skipped for a null drawable or a collected context; the drawable is
        // returned either way.
        if (!(drawable == null || context == null))
            DrawableRegistry.getInstance().onDrawableLoaded(context, i, drawable);
        return drawable;
    }
}
