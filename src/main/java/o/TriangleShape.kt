/*
 * Builds a closed four-point path: the full bottom edge of the bounds, then a narrower edge raised
 * by insetY and pulled in by insetX on each side.
 */
package o

import android.graphics.Path
import android.graphics.RectF

internal class TriangleShape(bounds: RectF) : InsetShape(bounds) {
    init {
        val path = Path()
        path.moveTo(bounds.left, bounds.bottom)
        path.lineTo(bounds.right, bounds.bottom)
        path.lineTo(bounds.right - insetX(), bounds.bottom - insetY())
        path.lineTo(bounds.left + insetX(), bounds.bottom - insetY())
        path.close()
        setPath(path, pathOffset(path))
    }
}
