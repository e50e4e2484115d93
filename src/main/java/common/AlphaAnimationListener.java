/*
 * On each animator frame, the animated Float goes to CrossFade.computeAlphas, which fills a
 * two-slot array; slot 0 sets the first view's alpha and slot 1 the second's, skipping whichever
 * view is null.
 */
package common;

import android.animation.ValueAnimator;
import android.view.View;

public class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final float[] alphas;
    private final View firstView;
    private final View secondView;

    public AlphaAnimationListener(View view, View view2) {
        this.firstView = view;
        this.secondView = view2;
        // Allocated once and refilled on every frame.
        this.alphas = new float[2];
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        CrossFade.computeAlphas((Float) valueAnimator.getAnimatedValue(), this.alphas);
        View view = this.firstView;
        if (view != null) {
            view.setAlpha(this.alphas[0]);
        }
        View view2 = this.secondView;
        if (view2 != null) {
            view2.setAlpha(this.alphas[1]);
        }
    }
}
