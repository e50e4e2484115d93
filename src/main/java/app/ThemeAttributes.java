/*
 * Reads attributes from a Context's theme. resolve returns the resolved TypedValue or null, and
 * the typed helpers either fall back to a default or throw when the attribute is unset.
 */
package app;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public class ThemeAttributes {
    public static TypedValue resolve(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so a reference to another resource is followed through to its final
        // value.
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static int resolveInteger(Context context, int attr, int defaultValue) {
        TypedValue value = resolve(context, attr);
        // 16 is TypedValue.TYPE_INT_DEC, so an attribute holding, say, a hex integer still yields
        // defaultValue.
        return (value == null || value.type != 16) ? defaultValue : value.data;
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = resolve(context, attr);
        // 18 is TypedValue.TYPE_INT_BOOLEAN; any nonzero data counts as true.
        return (value == null || value.type != 18) ? defaultValue : value.data != 0;
    }

    public static TypedValue resolveOrThrow(View view, int attr) {
        // The view's canonical class name becomes the component name in the error message; for
        // anonymous classes getCanonicalName returns null.
        return resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    public static TypedValue resolveOrThrow(Context context, int attr, String componentName) {
        TypedValue value = resolve(context, attr);
        if (value != null) {
            return value;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", componentName, context.getResources().getResourceName(attr)));
    }

    public static int resolveIntOrThrow(Context context, int attr, String componentName) {
        return resolveOrThrow(context, attr, componentName).data;
    }
}
