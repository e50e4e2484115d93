/*
 * Builds a getMaxZoomLevel through getFocusedBuilding.create. It combines the polyline dependency,
 * a getUiSettings wrapper over a private shared-preferences file, and tuning values whose defaults
 * come from getMinZoomLevel.
 */
package o

import android.content.Context

public object addGroundOverlay {

    /**
     * Re-evaluated on each read: the result of getMyLocation() is cast to addPolyline, and the
     * cast fails if it is anything else.
     */
    @JvmStatic
    public val polyline: addPolyline
        get() = getMyLocation() as addPolyline

    @JvmStatic
    public fun create(
        context: Context,
        customSettings: getCameraPosition? = null,
        stubActivities: List<String> = getMinZoomLevel.stubActivities(),
        defaultSampleRate: Long = getMinZoomLevel.defaultSampleRate(),
        initialDelay: Long = getMinZoomLevel.initialDelay(),
        mobileRetryAfter: Long = getMinZoomLevel.mobileRetryAfter(),
        mobileBackoffLimit: Long = getMinZoomLevel.mobileBackoffLimit(),
    ): getMaxZoomLevel {
        val polyline = addGroundOverlay.polyline
        // Mode 0 is Context.MODE_PRIVATE. Because the file name is fixed, every call here uses the
        // same stored values.
        val sharedPreferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", 0)

        return getFocusedBuilding.create(
            polyline,
            getUiSettings(sharedPreferences),
            customSettings,
            stubActivities,
            defaultSampleRate,
            initialDelay,
            mobileRetryAfter,
            mobileBackoffLimit,
        )
    }
}
