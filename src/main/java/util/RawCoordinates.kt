package util

import android.os.Build
import android.view.MotionEvent

/**
 * Reads raw screen coordinates of a pointer across Android versions.
 */
object RawCoordinates {

    /**
     * Returns the raw X coordinate of the given pointer on Android 10+,
     * otherwise the raw X coordinate of the first pointer.
     * @see android.view.MotionEvent.getRawX
     * @param event A MotionEvent object
     * @param pointerIndex The index of the pointer
     */
    fun rawX(event: MotionEvent, pointerIndex: Int): Float {
        // getRawX(int) exists only from API 29; older versions ignore pointerIndex and report the
        // first pointer's position.
        return when (Build.VERSION.SDK_INT) {
            in 29..Int.MAX_VALUE -> { event.getRawX(pointerIndex) }
            else -> { event.rawX }
        }
    }

    /**
     * Returns the raw Y coordinate of the given pointer on Android 10+,
     * otherwise the raw Y coordinate of the first pointer.
     * @see android.view.MotionEvent.getRawY
     * @param event A MotionEvent object
     * @param pointerIndex The index of the pointer
     */
    fun rawY(event: MotionEvent, pointerIndex: Int): Float {
        // Same API 29 split as rawX; below it pointerIndex is ignored.
        return when (Build.VERSION.SDK_INT) {
            in 29..Int.MAX_VALUE -> { event.getRawY(pointerIndex) }
            else -> { event.rawY }
        }
    }
}
