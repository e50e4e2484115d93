/*
 * Resizes an activity's content view to the visible window height whenever a global layout changes
 * that height. assist() creates the instance, and its constructor registers the layout listener
 * that drives adjustLayout.
 */
package o

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

class WindowResizeFixer private constructor(activity: Activity) {

    private val contentParams: FrameLayout.LayoutParams
    private val contentView: View
    /**
     * Last visible height handled, so unchanged layouts are skipped.
     */
    private var previousHeight: Int = 0

    init {
        // Requires the content frame to already hold a child whose params are FrameLayout params.
        val layout = activity.findViewById<View>(android.R.id.content) as FrameLayout
        contentView = layout.getChildAt(0)
        contentView.getViewTreeObserver().addOnGlobalLayoutListener {
            adjustLayout()
        }

        contentParams = contentView.layoutParams as FrameLayout.LayoutParams
    }

    private fun adjustLayout() {
        val visibleHeight = visibleHeight()
        if (visibleHeight != previousHeight) {
            val heightView = contentView.rootView.height
            val difference = heightView - visibleHeight
            // With a root height of 2000 and a visible height of 1200, the difference is 800,
            // which exceeds 500, so the height becomes 1200; with a visible height of 1900 it is
            // restored to 2000.
            if (difference > heightView / 4) {
                contentParams.height = heightView - difference
            } else {
                contentParams.height = heightView
            }

            contentView.requestLayout()
            previousHeight = visibleHeight
        }
    }

    private fun visibleHeight(): Int {
        val frame = Rect()
        contentView.getWindowVisibleDisplayFrame(frame)
        return frame.bottom - frame.top
    }

    companion object {
        fun assist(activity: Activity) {
            // The listener lambda captures this instance, keeping it reachable while the observer
            // holds the listener.
            WindowResizeFixer(activity) // just create and forget
        }
    }
}
