/*
 * Declares a subclass of ProcessUtils whose touch security filtering simply defers to the
 * inherited check.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class AppBarLayoutScrollingViewBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProcessUtils(context, attrs, defStyleAttr) {
    override fun onFilterTouchEventForSecurity(event: MotionEvent): Boolean {
        return super.onFilterTouchEventForSecurity(event)
    }
}
