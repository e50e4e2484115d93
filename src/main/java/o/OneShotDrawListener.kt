/*
 * Runs a runnable once on the main thread after a view's next draw, then detaches. The first
 * onDraw clears the view reference, posts the runnable to the front of the main queue, and removes
 * the listener on the next global layout.
 */
package o

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

import java.util.concurrent.atomic.AtomicReference

open class OneShotDrawListener private constructor(
    view: View,
    private val runnable: Runnable
) : ViewTreeObserver.OnDrawListener {

    private val handler = Handler(Looper.getMainLooper())
    private val viewRef = AtomicReference(view)

    companion object {

        @JvmStatic
        fun install(view: View, runnable: Runnable) {
            view.viewTreeObserver.addOnDrawListener(OneShotDrawListener(view, runnable))
        }
    }

    override fun onDraw() {
        // getAndSet(null) lets only the first draw act; later draws before removal find null and
        // skip.
        viewRef.getAndSet(null)?.let { view ->
            // A draw listener can't be removed from inside onDraw, so defer it to the next layout pass
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnDrawListener(this@OneShotDrawListener)
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            handler.postAtFrontOfQueue(runnable)
        }
    }
}
