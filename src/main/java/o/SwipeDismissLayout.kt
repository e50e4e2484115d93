/*
 * Hosts one swipeable container that can be dragged vertically and dismissed by dragging,
 * flinging, or by its timed swipe action. The constructor sets up the drag helper, builds the
 * container with its content, and calls show() to start the timed action. Touch events pass
 * through the drag helper. DragCallback clamps movement, tracks progress, and on release settles
 * the container either back where it started or off screen. The dismiss() overloads and the drag
 * path share the hidden flag and the listener.
 */
package o

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.math.roundToInt

class SwipeDismissLayout(
    context: Context,
    private val viewFactory: ContentFactory<*, *>,
    private val stateHolder: StateHolder,
    private val options: SwipeOptions
) : BaseFrameLayout(context) {

    /**
     * Limit in pixels, taken from 24dp, on how far the container may move against its dismiss
     * direction; it stays 0 in edit mode.
     */
    private var dismissDistance: Float = 0f
    var minFlingVelocity: Float = 0f

    private var placement: Placement = Placement.BOTTOM

    var shown: Boolean = false
        private set

    private var listener: SwipeListener? = null

    /**
     * When the timed action fires, it reports onDismissing and then runs the animated dismiss().
     */
    val swipeAction = object : SwipeAction(stateHolder.duration()) {
        override fun dismiss() {
            listener?.onDismissing()
            this@SwipeDismissLayout.dismiss()
        }
    }

    private var dragHelper: DragHelper? = null
    private var container: ContainerView? = null
    /**
     * Every dismissal path sets this and nothing clears it, so after a dismissal show() no longer
     * restarts the swipe action.
     */
    private var hidden: Boolean = false

    /**
     * Animator resource ids, where 0 means no animation and the animator is skipped.
     */
    private var enterAnimation: Int = 0
    private var exitAnimation: Int = 0

    /**
     * setUpDrag runs first so the thresholds exist before any touch arrives, and show() runs last,
     * once the container is attached.
     */
    init {
        setUpDrag(context)
        id = viewFactory.containerId()
        setUpContent()
        show()
    }

    private fun setUpDrag(context: Context) {
        if (isInEditMode) return
        dragHelper = DragHelper.create(this, DragCallback())

        val configuration = ViewConfiguration.get(context)
        minFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
        dismissDistance = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            context.resources.displayMetrics
        )
    }

    private fun setUpContent() {
        // Builder for creating the content container and adding the content (view) to it.
        val con = stateHolder.controller()
        val content = con.content()
        val desc = con.description()
        val listener = con.listener()
        val container = createContainer(content)
        container.addView(viewFactory.createView(context, options))
        addView(container)
        val containerId = container.id
        LayoutBuilder.from(context)
            .withDescription(desc, containerId)
            .withContent(content, containerId)
            .withListener(listener, containerId)
            .build()
            .attachTo(this)
        if (options.usesInsets()) {
            setInsetsListener(container) { v, insets ->
                applyInsets(
                    v,
                    insets
                )
            }
        }
        if (enterAnimation != 0) {
            val animator = AnimatorInflater.loadAnimator(context, enterAnimation)
            animator.setTarget(this.container)
            animator.start()
        }
    }

    private fun createContainer(content: ContentView): ContainerView {
        val container = ContainerView(context, content)
        container.id = View.generateViewId()
        container.layoutParams = LayoutParams(0, 0)
        container.elevation = dpToPx(container.context, 16)
        this.container = container
        return container
    }

    /**
     * The container reference is cleared only when there was a parent to remove this layout from.
     */
    private fun detachFromParent() {
        val vg = parent as? ViewGroup
        if (vg != null) {
            vg.removeView(this)
            container = null
        }
    }

    fun show() {
        this.shown = true
        if (!hidden) {
            swipeAction.start()
        }
    }

    fun hide() {
        shown = false
        swipeAction.cancel()
    }

    fun dismiss() {
        dismiss(animate = true, removed = false)
    }

    /**
     * Passing removed=true suppresses onDismissed; the swipe action is cancelled either way.
     */
    fun dismiss(animate: Boolean, removed: Boolean) {
        hidden = true
        swipeAction.cancel()
        // The exit animator runs only if animate is true, a container exists and an exit id is
        // set, and then detaching and onDismissed wait for the animation to end.
        if (animate && container != null && exitAnimation != 0) {
            clearAnimation()
            val animator = AnimatorInflater.loadAnimator(context, exitAnimation)
            animator.setTarget(container)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    detachFromParent()
                    if (!removed) {
                        listener?.onDismissed()
                    }
                }
            })
            animator.start()
        } else {
            detachFromParent()
            if (!removed) {
                listener?.onDismissed()
            }
        }
    }

    fun setAnimations(animationIn: Int, animationOut: Int) {
        enterAnimation = animationIn
        exitAnimation = animationOut
        if (enterAnimation != 0 && container != null) {
            val animator = AnimatorInflater.loadAnimator(context, enterAnimation)
            animator.setTarget(this.container)
            animator.start()
        }
    }

    fun setListener(listener: SwipeListener?) {
        this.listener = listener
    }

    /**
     * While the view is visible but not yet laid out (height 0), the call defers itself once to
     * the next pre-draw. Otherwise the offset is the fraction times the height, so 0.5 with a
     * height of 400 gives 200.
     */
    fun setYFraction(fraction: Float) {
        if (visibility == View.VISIBLE && height == 0) {
            val observer = viewTreeObserver
            observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    setYFraction(fraction)
                    viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        } else {
            translationY = fraction * height
        }
    }

    /**
     * Uses the same deferral as setYFraction, also keyed on height, but scales by width.
     */
    fun setXFraction(fraction: Float) {
        if (visibility == View.VISIBLE && height == 0) {
            val observer = viewTreeObserver
            observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    setXFraction(fraction)
                    viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        } else {
            translationX = fraction * width
        }
    }

    /**
     * Keeps requesting frames while the helper is still settling a released container.
     */
    public override fun computeScroll() {
        super.computeScroll()
        if (dragHelper?.keepSettling(true) == true) {
            postInvalidate(this)
        }
    }

    /**
     * On an idle move, the child under the pointer is captured only if it cannot scroll in the
     * drag direction, so scrollable content keeps its own scrolling.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val helper = dragHelper ?: return false
        if (helper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev)) {
            return true
        }
        if (helper.dragState() == 0 && ev.actionMasked == MotionEvent.ACTION_MOVE &&
            helper.isDragAllowed(2)
        ) {
            // If we aren't already dragging, we are in an idle state
            // and this is a move event, try to capture.
            val child = helper.findTopChildUnder(ev.x.toInt(), ev.y.toInt())
            if (child != null && !child.canScrollVertically(helper.dragDirection())) {
                helper.captureChildView(child, ev.getPointerId(0))
                if (helper.dragState() == 1) {
                    return true // started dragging (state has been changed to dragging)
                }
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val helper = dragHelper ?: return false
        helper.processTouchEvent(ev)
        if (helper.capturedChild() == null && ev.actionMasked == MotionEvent.ACTION_MOVE &&
            helper.isDragAllowed(2)
        ) {
            // On a move event with nothing captured yet, try to capture the child under the pointer.
            val child = helper.findTopChildUnder(ev.x.toInt(), ev.y.toInt())
            if (child != null && !child.canScrollVertically(helper.dragDirection())) {
                helper.captureChildView(child, ev.getPointerId(0))
            }
        }
        // Returning whether a child is captured keeps this layout receiving the rest of the
        // gesture.
        return helper.capturedChild() != null
    }

    fun setPlacement(placement: Placement) {
        this.placement = placement
    }

    /**
     * Holds per-drag state, which onViewCaptured resets for each new capture.
     */
    private inner class DragCallback : DragHelper.Callback() {
        private var capturedView: View? = null
        private var initialTop: Int = 0
        private var initialLeft = 0
        private var dragProgress = 0f
        private var shouldDismiss = false
        /**
         * Only one view can be captured at a time, until the helper returns to idle.
         */
        override fun tryCaptureView(view: View, pointerId: Int): Boolean {
            return capturedView == null
        }

        /**
         * Returning the current left keeps the drag purely vertical.
         */
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return child.left
        }

        /**
         * Movement is limited only against the dismiss direction: with initialTop 100 and
         * dismissDistance 48 px, a BOTTOM container dragged to 30 is held at 52, while downward
         * positions pass unchanged.
         */
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val newTop: Float = when (placement) {
                Placement.TOP -> top.toFloat().coerceAtMost(initialTop + dismissDistance)
                Placement.BOTTOM, Placement.CENTER -> top.toFloat().coerceAtLeast(initialTop - dismissDistance)
            }
            return newTop.roundToInt()
        }

        override fun onViewCaptured(child: View, activePointerId: Int) {
            capturedView = child
            initialTop = child.top
            initialLeft = child.left
            dragProgress = 0f
            shouldDismiss = false
        }

        /**
         * Progress is the distance from the start divided by this layout's height, so 150 px in a
         * 1000 px layout gives 0.15; progress is not updated while the height is 0.
         */
        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            val height = height
            val stringDist = Math.abs(top - initialTop)
            if (height > 0) {
                dragProgress = stringDist / height.toFloat()
            }
            invalidate()
        }

        /**
         * On return to idle after a release that decided to dismiss, the swipe action is
         * cancelled, the listener is notified and the container is removed from this layout, but
         * this layout stays in its parent.
         */
        override fun onViewDragStateChanged(state: Int) {
            val child = capturedView ?: return
            synchronized(this) {
                listener?.onDragStateChanged(state)
                // 0: idle
                if (state == 0) {
                    if (shouldDismiss) {
                        hidden = true
                        swipeAction.cancel()
                        listener?.onDismissed()
                        removeView(child)
                    }
                    capturedView = null
                }
            }
        }

        /**
         * shouldDismiss is set only on release at or past the start in the dismiss direction;
         * otherwise it keeps false from capture. For example, a progress of 0.15 makes it true.
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val yvelocity = Math.abs(yvel)
            if ((Placement.TOP == placement && initialTop >= releasedChild.top) ||
                (Placement.TOP != placement && initialTop <= releasedChild.top)
            ) {
                shouldDismiss = dragProgress >= 0.4f || yvelocity > minFlingVelocity ||
                        dragProgress > 0.1f
            }

            // A dismissed container settles one child height beyond the top for TOP placement, or
            // beyond this layout's bottom otherwise.
            if (shouldDismiss) {
                val finalTop = if (Placement.TOP == placement)
                    -releasedChild.height
                else
                    height + releasedChild.height
                dragHelper?.settleCapturedViewAt(initialLeft, finalTop)
            } else {
                dragHelper?.settleCapturedViewAt(initialLeft, initialTop)
            }
            invalidate()
        }
    }

    /**
     * Receives drag-state changes, the start of a timed dismissal, and its completion.
     */
    interface SwipeListener {
        fun onDragStateChanged(state: Int)

        fun onDismissing()

        fun onDismissed()
    }

    companion object
}
