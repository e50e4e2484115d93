package shared

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager

/** What the store's details tell the screen that hosts them. */
interface StoreDetailCallbacks

object ParcelableReader {
    /** The value under [key] in the saved state, else in the extras. */
    fun read(saved: Bundle?, extras: Bundle?, key: String): Parcelable? =
        @Suppress("DEPRECATION") (saved?.getParcelable(key) ?: extras?.getParcelable(key))
}

object ActivityWindowUtils {
    /** The status bar in the theme's colour again. */
    fun resetStatusBarColor(activity: Activity) {
        val typed = android.util.TypedValue()
        if (activity.theme.resolveAttribute(android.R.attr.statusBarColor, typed, true)) activity.window.statusBarColor = typed.data
    }

    /** The window draws the system bars' backgrounds itself. */
    fun applyWindowFlags(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }
}
