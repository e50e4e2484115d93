/*
 * Adapts Animator.AnimatorListener so only the animation start runs the given callback, while end,
 * cancel and repeat events do nothing.
 */
package o

import android.animation.Animator

class AnimatorStartListener(
    private val onStart: () -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        onStart()
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
