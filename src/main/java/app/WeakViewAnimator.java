/*
 * Forwards chained animation settings and listeners to a view's ViewPropertyAnimator while holding
 * the view only weakly. Every method re-reads the reference: once the view is collected, setters
 * do nothing and still return this, getDuration returns 0, and start and cancel are skipped.
 */
package app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import java.lang.ref.WeakReference;

public final class WeakViewAnimator {
    /**
     * Weak, so this wrapper alone does not keep the view alive.
     */
    private final WeakReference<View> viewRef;
    Runnable startAction = null;
    Runnable endAction = null;
    int lastId = -1;

    WeakViewAnimator(View view) {
        viewRef = new WeakReference<>(view);
    }

    public WeakViewAnimator setDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            // view.animate() returns the same animator for a given view, so settings from separate
            // calls accumulate on it.
            view.animate().setDuration(duration);
        }

        return this;
    }

    public WeakViewAnimator alpha(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }
        return this;
    }

    public WeakViewAnimator setTranslationY(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }
        return this;
    }

    public long getDuration() {
        View view = viewRef.get();
        if (view != null) {
            return view.animate().getDuration();
        }
        // Here 0 means the view is gone, not that the animation has zero length.
        return 0;
    }

    public WeakViewAnimator setInterpolator(Interpolator interpolator) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setInterpolator(interpolator);
        }

        return this;
    }

    public WeakViewAnimator setStartDelay(long startDelay) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(startDelay);
        }

        return this;
    }

    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public void start() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().start();
        }
    }

    public WeakViewAnimator setListener(ViewPropertyAnimatorListener listener) {
        View view = viewRef.get();
        if (view != null) {
            // With the view gone, the listener is dropped and never called.
            applyListener(view, listener);
        }
        return this;
    }

    private void applyListener(View view, ViewPropertyAnimatorListener listener) {
        if (listener != null) {
            // Adapts Animator callbacks to the view-based listener, passing the captured view
            // instead of the Animator.
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel(view);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A normal end is reported as onAnimationEnd; a cancel is reported separately.
                    listener.onAnimationEnd(view);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart(view);
                }
            });
        } else {
            // Passing null clears any listener set earlier.
            view.animate().setListener(null);
        }
    }

    public WeakViewAnimator setOnUpdate(final ViewPropertyAnimatorUpdateListener update) {
        final View view = viewRef.get();
        if (view != null) {
            ValueAnimator.AnimatorUpdateListener listener = null;
            if (update != null) {
                // Each frame calls the update listener with the view rather than the
                // ValueAnimator.
                listener = animation -> update.onAnimationUpdate(view);
            }

            // A null listener removes an earlier update listener.
            UpdateListenerCompat.setUpdateListener(view.animate(), listener);
        }
        return this;
    }

    /**
     * Only forwards to setUpdateListener and returns the same animator.
     */
    static class UpdateListenerCompat {
        static ViewPropertyAnimator setUpdateListener(ViewPropertyAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
            return animator.setUpdateListener(listener);
        }
    }
}
