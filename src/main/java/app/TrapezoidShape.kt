/*
 * Traces a closed four-point path inside the given rectangle and hands it, with its computed
 * region, to PathShape.
 */
package app

import android.graphics.Path
import android.graphics.RectF

// Full-height left edge that narrows towards the right.
internal class TrapezoidShape(sized: RectF) : PathShape(sized) {
    init {
        val s = Path()
        s.moveTo(sized.left, sized.top)
        s.lineTo(sized.left, sized.bottom)
        // The right edge sits at getScaledWidth(), inset by getScaledHeight() from the bottom and
        // the top.
        s.lineTo(sized.left + getScaledWidth(), sized.bottom - getScaledHeight())
        s.lineTo(sized.left + getScaledWidth(), sized.top + getScaledHeight())
        s.close()
        setPath(s, computeRegion(s))
    }
}
