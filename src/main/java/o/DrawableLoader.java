package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    /**
     * Set to false for the rest of the process once the theme loader throws NoClassDefFoundError.
     * After that, every call goes straight to the resources lookup.
     */
    private static volatile boolean useThemeLoader = true;

    public static Drawable getDrawable(Context ourContext, Context targetContext, int id) {
        return loadDrawable(ourContext, targetContext, id, null);
    }

    public static Drawable getDrawable(Context context, int id, Resources.Theme theme) {
        return loadDrawable(context, context, id, theme);
    }

    /**
     * targetContext supplies the drawable, while ourContext is only used for its package name. A
     * null theme falls back to targetContext's own theme in the final lookup.
     */
    private static Drawable loadDrawable(Context ourContext, Context targetContext, int id, Resources.Theme theme) {
        try {
            if (useThemeLoader) {
                return loadFromTheme(targetContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            useThemeLoader = false;
        } catch (IllegalStateException e) {
            // The exception is rethrown when both contexts share a package; otherwise
            // ContextCompat.getDrawable is tried instead.
            if (ourContext.getPackageName().equals(targetContext.getPackageName())) {
                throw e;
            }
            return androidx.core.content.ContextCompat.getDrawable(targetContext, id);
        } catch (Resources.NotFoundException e) {
            // falls back to the resources lookup below
        }
        return loadFromResources(targetContext, id, theme == null ? targetContext.getTheme() : theme);
    }

    private static Drawable loadFromTheme(Context context, int id, Resources.Theme theme) {
        // With a theme, the lookup runs on a wrapper context carrying that theme and its
        // configuration.
        if (theme != null) {
            androidx.appcompat.view.ContextThemeWrapper themedContext = new androidx.appcompat.view.ContextThemeWrapper(context, theme);
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, id);
    }

    private static Drawable loadFromResources(Context context, int id, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }
}
