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

    public static Drawable getDrawable(Context context, Context context2, int i) {
        return loadDrawable(context, context2, i, null);
    }

    public static Drawable getDrawable(Context context, int i, Resources.Theme theme) {
        return loadDrawable(context, context, i, theme);
    }

    /**
     * context2 supplies the drawable, while context is only used for its package name. A null
     * theme falls back to context2's own theme in the final lookup.
     */
    private static Drawable loadDrawable(Context context, Context context2, int i, Resources.Theme theme) {
        try {
            if (useThemeLoader) {
                return loadFromTheme(context2, i, theme);
            }
        } catch (NoClassDefFoundError e) {
            useThemeLoader = false;
        } catch (IllegalStateException e) {
            // The exception is rethrown when both contexts share a package; otherwise
            // Toolbar.getDrawable is tried instead.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e;
            }
            return androidx.core.content.ContextCompat.getDrawable(context2, i);
        } catch (Resources.NotFoundException e) {
            // falls back to the resources lookup below
        }
        return loadFromResources(context2, i, theme == null ? context2.getTheme() : theme);
    }

    private static Drawable loadFromTheme(Context context, int i, Resources.Theme theme) {
        // With a theme, the lookup runs on a wrapper context carrying that theme and its
        // configuration.
        if (theme != null) {
            androidx.appcompat.view.ContextThemeWrapper themedContext = new androidx.appcompat.view.ContextThemeWrapper(context, theme);
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, i);
    }

    private static Drawable loadFromResources(Context context, int i, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), i, theme);
    }
}
