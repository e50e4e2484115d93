/*
 * Gives a view a rounded-rectangle outline with 24-pixel corners over its full size and clips the
 * view to it.
 */
package o

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline?) {
        outline?.setRoundRect(
            0,
            0,
            view.width,
            view.height,
            24f
        )

        view.clipToOutline = true
    }
}
