package app

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

/**
 * An internal helper class, simplifies creation of rotating view with given duration.
 * Stops rotation after current cycle is done.
 */
internal class RotationSpinner(private val view: View, private val duration: Long) {

    /**
     * Clearing started in the repeat callback lets a later start() build a fresh animation.
     */
    private var started: Boolean = false
    private var rotation: RotateAnimation? = null
    // set when the rotation should stop once the current cycle is done
    private var running: Boolean = false


    private open class AnimationCallback : Animation.AnimationListener {

        override fun onAnimationRepeat(animation: Animation) {
            // override if needed
        }

        override fun onAnimationEnd(animation: Animation) {
            // override if needed
        }

        override fun onAnimationStart(animation: Animation) {
            // override if needed
        }
    }

    fun start() {
        // Calling start while already spinning only withdraws a pending stop request, so the
        // current rotation carries on.
        if (started) {
            running = false

            return
        }

        startRotation()
    }

    /**
     * Requests a stop; the animation is cancelled at the next cycle boundary, not immediately.
     */
    fun resetRunning() {
        running = true
    }

    private fun startRotation() {
        // The pivot is the view's centre, read once here; before layout the size is zero, so the
        // pivot would be the top-left corner.
        rotation = RotateAnimation(
            0f,
            360f,
            (view.width / 2).toFloat(),
            (view.height / 2).toFloat()
        ).also { it.duration = duration }
        rotation?.repeatCount = Animation.INFINITE
        rotation?.setAnimationListener(object : AnimationCallback() {
            override fun onAnimationRepeat(animation: Animation) {
                if (running) {
                    // it indicates that rotation is not needed
                    running = false
                    rotation!!.cancel()
                    started = false
                }
            }
        })
        view.startAnimation(rotation)
        started = true
    }
}
