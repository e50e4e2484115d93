package core

import android.content.Context

/**
 * Converts a value in density-independent pixels to pixels for the screen density of [context].
 */
internal fun scaleForDensity(context: Context, dps: Float): Float =
    dps * (context.resources.displayMetrics.densityDpi / 160f)
