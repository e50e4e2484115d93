/*
 * Wraps a PagerContentView to fill the frame and connects it to a PagerConfig. Selection callbacks
 * from the config scroll the inner view, and scroll events from the inner view go to an optional
 * ScrollListener. Window insets are handed to the inner view as well. When a GestureListener is
 * set, touches that land outside the inner view are fed to a GestureTracker, which reports
 * selections back to that listener.
 */
package o

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

class ReviewManagerFactory(context: Context, @JvmField val config: PagerConfig,
        appearance: PagerAppearance)
    : FrameLayout(context), ConfigurableView {
    private val innerView: PagerContentView
    private var scrollListener: ScrollListener? = null
    private var currentGestureListener: GestureListener? = null
    private var detector: GestureTracker? = null
    private val bindingDelegate = object : PagerConfig.Callback() {
        override fun onItemSelected(position: Int) {
            // A position of -1 is skipped, so the inner view is not scrolled for it.
            if (position != -1) {
                innerView.scrollToPosition(position)
            }
        }
        override fun setVisible(visible: Boolean) {
            this@ReviewManagerFactory.visibility = if (visible) VISIBLE else GONE
        }
        override fun setEnabledState(enabled: Boolean) {
            this@ReviewManagerFactory.isEnabled = enabled
        }
    }

    init {
        innerView = PagerContentView(context, config, appearance)
        addView(innerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        ViewConfigBinder.bind(this, config)
        config.addListener(bindingDelegate)
        innerView.setPagerScrollListener { position, positionOffset ->
            scrollListener?.onScroll(position, positionOffset)
        }
        InsetsHelper.setInsetsListener(this) { _, insets ->
            InsetsHelper.applyWindowInsets(innerView, insets)
        }
    }

    fun setScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    fun getGestureListener(): ReviewManagerFactory.GestureListener? = currentGestureListener

    fun setGestureListener(listener: ReviewManagerFactory.GestureListener?) {
        currentGestureListener = listener
        if (listener != null) {
            // The tracker is created once and reused when the listener changes. Its callback reads
            // currentGestureListener at call time, so it always reaches the newest listener.
            detector = detector
                    ?: GestureTracker(this) { id -> currentGestureListener?.onSelected(id) }
        } else {
            // Clearing the listener drops the tracker, and setting a listener later creates a
            // fresh one.
            detector = null
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only touches outside the inner view reach the tracker. Its result is ignored, so
        // interception is still decided by the superclass.
        detector
                ?.takeIf { !TouchUtils.isTouchInside(ev, innerView) }
                ?.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    interface ScrollListener {
        fun onScroll(selectedPosition: Int, positionOffset: Boolean)
    }

    interface GestureListener {
        fun onSelected(itemId: Gesture)
    }
}
