/*
 * Gathers display facts for a DisplayInfo: the theme's window background when it is a plain color,
 * the screen size scaled by density, the current orientation and the density. buildDisplayInfo
 * reads the density once and passes it to screenBounds, so both use the same value.
 */
package app

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.util.TypedValue
import android.view.WindowManager

internal object DisplayInfoFactory {

    fun windowBackgroundColor(theme: Resources.Theme): Int? {
        val value = TypedValue()
        theme.resolveAttribute(android.R.attr.windowBackground, value, true)
        // Backgrounds that are not plain colors, such as drawable references, give null instead of
        // their raw data, so data is returned only for a type in the
        // TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT range.
        return value.takeUnless { it.type == TypedValue.TYPE_NULL }
            ?.takeIf { it.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT }
            ?.data
    }

    fun buildDisplayInfo(context: Context): DisplayInfo {
        val density = context.resources.displayMetrics.density
        val theme = context.theme
        val windowBackground = windowBackgroundColor(theme)?.let { ColorFormatter.format(it, 255) }
        val screenBounds = screenBounds(context, density)
        return DisplayInfo(
            screenBounds = screenBounds,
            currentOrientation = context.resources.configuration.orientation,
            density = density,
            windowBackgroundColor = windowBackground,
        )
    }

    private fun screenBounds(context: Context, density: Float): ScreenBounds {
        // If no WindowManager is available, the bounds fall back to all zeros.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return ScreenBounds(left = 0L, top = 0L, width = 0L, height = 0L)

        val widthDp: Long
        val heightDp: Long

        // From API level 30, currentWindowMetrics supplies the window bounds, and older levels use
        // the deprecated Display.getSize; both pixel sizes go through Dimensions.pxToDp with the
        // same density.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            val bounds = metrics.bounds
            heightDp = Dimensions.pxToDp((bounds.bottom - bounds.top), density)
            widthDp = Dimensions.pxToDp((bounds.right - bounds.left), density)
        } else {
            val size = Point()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getSize(size)
            heightDp = Dimensions.pxToDp(size.y, density)
            widthDp = Dimensions.pxToDp(size.x, density)
        }

        // Left and top are always zero here, so only width and height carry measured values.
        return ScreenBounds(
            left = 0L,
            top = 0L,
            width = widthDp,
            height = heightDp,
        )
    }
}
