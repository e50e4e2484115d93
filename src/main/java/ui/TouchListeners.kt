@file:JvmName("TouchListeners")

package ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

fun NumberUtils.attachTouchListeners(isFingerOnBtnIDCard: () -> Boolean) {
    // When this is false, nothing is attached and any earlier listeners stay in place.
    if (isFingerOnBtnIDCard()) {
        val childAt = getChildAt(0)
        // Throws if there is no first child or if it is not a ViewGroup.
        val viewGroup = childAt!! as ViewGroup
        val iterator = ViewGroupChildren.of(viewGroup).iterator()
        while (iterator.hasNext()) {
            iterator.next().setOnTouchListener { view, motionEvent -> consumeTouch(view, motionEvent) }
        }
    }
}

// Swallows every touch event so the child views do not react to it.
private fun consumeTouch(view: View, motionEvent: MotionEvent): Boolean {
    return true
}
