package o

import android.app.Activity
import android.graphics.Color

/** The colours of the expiry picker's month and year items. */
enum class ItemColorProvider(
    val selectedItemBackground: Int,
    val itemTextColor: Int,
    val itemInvertedTextColor: Int,
    val itemDisabledTextColor: Int,
) {
    LIGHT(Color.rgb(0x1E, 0x39, 0x32), Color.BLACK, Color.WHITE, Color.GRAY);

    companion object {
        fun forActivity(activity: Activity): ItemColorProvider = LIGHT
    }
}
