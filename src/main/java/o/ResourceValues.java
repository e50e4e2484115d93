/*
 * Offers a static helper that fills the caller's TypedValue with a resource's value as seen at a
 * given screen density, resolving references when asked.
 */
package o;

import android.content.res.Resources;
import android.util.TypedValue;

public final class ResourceValues {

    public static class Api {

        public static void getValue(Resources resources, int resId, int density, TypedValue outValue, boolean resolveRefs) {
            resources.getValueForDensity(resId, density, outValue, resolveRefs);
        }
    }
}
