package o

import android.content.Context
import android.util.DisplayMetrics

class DensityScale(context: Context) : DensityCalculator(context) {
    private val scale = 1f

    // Fixed scale divided by the screen density in dpi.
    override fun calculate(metrics: DisplayMetrics): Float {
        // A densityDpi of 160 gives 1/160 = 0.00625, and a densityDpi of 0 gives Infinity.
        val base = metrics.densityDpi
        return scale / base
    }
}
