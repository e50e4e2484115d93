/*
 * Animatable extension whose nested Callback turns overridable start and end hooks into a platform
 * Animatable2.AnimationCallback. The platform object is created once per Callback and forwards
 * each event to these hooks.
 */
package o;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public interface CallbackAnimatable extends Animatable {

    abstract class Callback {
        /**
         * Cached so every call returns the same platform instance, which lets it be registered and
         * later unregistered as one object.
         */
        Animatable2.AnimationCallback callback;

        // Lazily creates a platform callback that forwards to this one
        Animatable2.AnimationCallback getCallback() {
            if (this.callback == null) {
                this.callback = new Animatable2.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        Callback.this.onAnimationStart(drawable);
                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        Callback.this.onAnimationEnd(drawable);
                    }
                };
            }
            return this.callback;
        }

        /**
         * Default no-op; subclasses override only the events they need.
         */
        public void onAnimationStart(Drawable drawable) {
        }

        public void onAnimationEnd(Drawable drawable) {
        }
    }
}
