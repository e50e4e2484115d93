package o

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Manages all gesture events.
 *
 * @param view The view to detect gestures from.
 * @param callback The callback to invoke when a gesture is detected.
 */
internal class ViewGestureDetector(
    view: GestureView,
    private val callback: (GestureEvent) -> Unit,
) : GestureDetector.SimpleOnGestureListener() {

    private val listener = GestureMapper(
        width = view.gestureWidth(),
        height = view.gestureHeight(),
    )

    private val detector = GestureDetector(view.context, this)

    private var longPressed = false

    init {
        // Width and height are read once at construction, so layout changes must refresh the
        // mapper's size.
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            listener.updateSize(
                width = v.gestureWidth(),
                height = v.gestureHeight(),
            )
        }
    }

    /**
     * GestureDetector ignores the rest of a gesture unless onDown returns true, so no tap, fling
     * or long press would arrive.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    /**
     * On listener to detect onTap event for component.
     *
     * @param e The event
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // A null result reports nothing; each mapped item becomes its own Tap.
        listener.mapTap(
            x = e.x,
            y = e.y,
        )?.map { GestureEvent.Tap(it) }?.forEach(callback)
        return true
    }

    /**
     * On listener to detect onLongPress event for component.
     *
     * @param e The event
     */
    override fun onLongPress(e: MotionEvent) {
        // This flag pairs each PRESS with one RELEASE in handleTouch.
        longPressed = true
        callback(GestureEvent.Hold(GestureEvent.Hold.Action.PRESS))
    }

    /**
     * On listener to detect onFling event for component.
     *
     * @param e1 The first event
     * @param e2 The second event
     * @param velocityX The speed in the X axis of the event
     * @param velocityY The speed in the Y axis of the event
     */
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        listener.mapFling(
            e1 = e1,
            e2 = e2,
            velocityX = velocityX,
            velocityY = velocityY,
        )?.let { callback(GestureEvent.Fling(it)) }
        return true
    }

    /**
     * Passes a touch event to the detector and reports the release after a long press.
     *
     * @param e The event
     */
    fun handleTouch(e: MotionEvent) {
        detector.onTouchEvent(e)

        // GestureDetector has no callback for lifting after a long press, so the release is
        // detected from the raw event.
        if (longPressed && e.isReleaseEvent()) {
            longPressed = false
            callback(GestureEvent.Hold(GestureEvent.Hold.Action.RELEASE))
        }
    }
}
