package o

import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region

/**
 * Region whose scaled dimensions are a fixed fraction of the given bounds.
 */
internal abstract class ScaledBoundsRegion(bounds: RectF) : Region() {
    /**
     * Both sides scale by 0.3, so 200x100 bounds give 60x30.
     */
    protected val scaledWidth: Float = bounds.width() * CENTER_WIDTH_RATIO
    protected val scaledHeight: Float = bounds.height() * CENTER_HEIGHT_RATIO

    /**
     * Region covering the bounds of this path, rounded outward.
     */
    protected fun Path.computeBoundsRegion(): Region {
        val rectF = RectF()
        computeBounds(rectF, true)
        val rect = Rect()
        // roundOut floors left/top and ceils right/bottom, so the integer region always contains
        // the fractional path bounds.
        rectF.roundOut(rect)
        return Region(rect)
    }

    companion object {
        private const val CENTER_WIDTH_RATIO = 0.3f
        private const val CENTER_HEIGHT_RATIO = 0.3f
    }
}
