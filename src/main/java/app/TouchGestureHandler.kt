/*
 * Passes every touch event to a gesture detector and also tells the listener when a touch ends.
 */
package app

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

class TouchGestureHandler(
    private val picker: GestureListener,
    private val bindingDelegate: TouchGestureDetector
) {
    constructor(context: Context, picker: GestureListener) : this(
        picker = picker,
        bindingDelegate = TouchGestureDetector(context, picker as GestureDetector.OnGestureListener)
    )

    fun onTouch(event: MotionEvent) {
        bindingDelegate.onTouchEvent(event)
        // The detector always gets the event first. Only ACTION_UP, value 1, also calls onTouchUp.
        if (event.actionMasked == 1 /* MotionEvent.ACTION_UP */) {
            picker.onTouchUp(event)
        }
    }
}
