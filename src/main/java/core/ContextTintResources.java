/*
 * Wraps Resources so that drawables load through DrawableManager while the context is still alive.
 * Once the weakly held context has been collected, drawables load directly instead.
 */
package core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class ContextTintResources extends ResourcesDelegate {
    private static boolean flag;
    /**
     * Held weakly so the wrapper does not keep its context from being collected.
     */
    private final WeakReference<Context> contextRef;

    /**
     * Reads the flag but ignores it and always returns false.
     */
    public static boolean resetFlag() {
        isFlag();
        return false;
    }

    public ContextTintResources(Context context, Resources resources) {
        super(resources);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public Drawable getDrawable(int id) throws Resources.NotFoundException {
        Context context = contextRef.get();
        return context != null ? DrawableManager.getInstance().loadDrawable(context, this, id) : getDrawableDirect(id);
    }

    public static boolean isFlag() {
        return flag;
    }
}
