/*
 * Creates a PropertyValuesHolder that moves a PointF property along the points of a Path, with no
 * type converter.
 */
package app;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

class PropertyValuesHolderUtils {
    static PropertyValuesHolder ofPath(Property<?, PointF> property, Path path) {
        return PropertyValuesHolder.ofObject(property, null, path);
    }
}
