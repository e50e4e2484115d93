/*
 * Converts drawables into map marker descriptors and looks up strings and string arrays by
 * resource name.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object ResourceHelper
{
    fun toBitmapDescriptor(drawable: Drawable?): BitmapDescriptor
    {
        val canvas = Canvas()
        // The bitmap takes the drawable's intrinsic size in ARGB_8888, so transparency is kept.
        val bitmap: Bitmap = Bitmap.createBitmap(
                drawable?.intrinsicWidth ?: 0,
                drawable?.intrinsicHeight ?: 0,
                Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        // Bounds must match the bitmap before draw, or the drawable renders at its current bounds.
        drawable?.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
        )
        drawable?.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    // An unknown name makes getIdentifier return 0, and looking up id 0 throws
    // Resources.NotFoundException.
    fun Context.getStringByName(name: String?): String = getString(
            resources.getIdentifier(name, "string", packageName)
    )

    fun Context.getStringArrayByName(name: String?): Array<out String> = resources.getStringArray(
            resources.getIdentifier(name, "array", packageName)
    )
}
