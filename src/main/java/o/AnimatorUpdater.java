package o;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Base updater for animator
 */
public class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final ViewUpdater updater;
    private final View[] views;

    /**
     * An empty views array is allowed; every update is then a no-op.
     */
    public AnimatorUpdater(ViewUpdater updater, View... views) {
        this.updater = updater;
        this.views = views;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // Every frame applies the same animated value to each view, in the order given.
        for (View view : views) {
            updater.updateView(animation, view);
        }
    }

    //------------------------------------------------------------------------------------------------
    // FACTORY
    //------------------------------------------------------------------------------------------------

    /** @return creates an alpha animation updater given a set of animated views */
    public static AnimatorUpdater alpha(View... views) {
        return new AnimatorUpdater((animation, view) -> applyAlpha(animation, view), views);
    }

    private static void applyAlpha(ValueAnimator animation, View view) {
        // The cast requires a Float-valued animator such as one from ValueAnimator.ofFloat; an int
        // animator throws ClassCastException here.
        view.setAlpha((float) animation.getAnimatedValue());
    }

    /** @return creates a scale animation updater given a set of animated views */
    public static AnimatorUpdater scale(View... views) {
        return new AnimatorUpdater((animation, view) -> applyScale(animation, view), views);
    }

    private static void applyScale(ValueAnimator animation, View view) {
        // One value drives both axes, so scaling stays uniform; 0.5 halves both width and height.
        Float value = (Float) animation.getAnimatedValue();
        view.setScaleX(value);
        view.setScaleY(value);
    }

    /** @return creates a translationX animation updater given a set of animated views */
    public static AnimatorUpdater translationX(View... views) {
        return new AnimatorUpdater((animation, view) -> applyTranslationX(animation, view), views);
    }

    private static void applyTranslationX(ValueAnimator animation, View view) {
        view.setTranslationX((float) animation.getAnimatedValue());
    }

    /** @return creates a translationY animation updater given a set of animated views */
    public static AnimatorUpdater translationY(View... views) {
        return new AnimatorUpdater((animation, view) -> applyTranslationY(animation, view), views);
    }

    private static void applyTranslationY(ValueAnimator animation, View view) {
        view.setTranslationY((float) animation.getAnimatedValue());
    }

    /** base ValueAnimator Updater */
    interface ViewUpdater {
        /**
         * Called once per view on each animation frame.
         */
        void updateView(ValueAnimator animation, View view);
    }
}
