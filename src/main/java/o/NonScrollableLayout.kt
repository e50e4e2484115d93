/*
 * Overrides ScrollableLayout so that onCheckKey and both touch hooks return false. Touches pass
 * through to children and are never consumed here, so the parent receives any the children leave
 * unhandled.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

// Handles no touch input of its own.
class NonScrollableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollableLayout(context, attrs) {

    override fun onCheckKey(contentDescription: Int): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
