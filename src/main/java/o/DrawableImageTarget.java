/*
 * Shows an image request's states in an ImageView. Start, failure and clear each clear the current
 * resource and then put the given placeholder drawable in the view. A ready resource goes to the
 * subclass's setResource unless the request listener's apply returns true. The animatable field
 * ties loading to the lifecycle: an Animatable resource is started when it arrives, then restarted
 * by onStart and halted by onStop.
 */
package o;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class DrawableImageTarget<Z> extends BaseViewTarget<ImageView, Z> implements RequestListener.Target {
    private Animatable animatable;

    public DrawableImageTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public Drawable getDrawable() {
        return ((ImageView) this.view).getDrawable();
    }

    @Override
    public void setDrawable(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        super.onLoadStarted(drawable);
        // Clearing first resets the animatable to null, because null is not Animatable, and lets
        // the placeholder set next be what the view shows.
        setResourceInternal(null);
        setDrawable(drawable);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        super.onLoadFailed(drawable);
        setResourceInternal(null);
        setDrawable(drawable);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
        // Stopped before the reference is dropped, because setResourceInternal(null) nulls the
        // field and the running animation could no longer be reached.
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.stop();
        }
        setResourceInternal(null);
        setDrawable(drawable);
    }

    @Override
    public void onResourceReady(Z z, RequestListener<? super Z> requestListener) {
        // When apply returns true, setResource is skipped, but an Animatable resource is still
        // tracked and started.
        if (requestListener == null || !requestListener.apply(z, this)) {
            setResourceInternal(z);
        } else {
            setAnimatable(z);
        }
    }

    @Override
    public void onStart() {
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.start();
        }
    }

    @Override
    public void onStop() {
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.stop();
        }
    }

    private void setResourceInternal(Z z) {
        setResource(z);
        setAnimatable(z);
    }

    // Starts an animatable resource and keeps it so onStart/onStop can control it.
    private void setAnimatable(Z z) {
        if (z instanceof Animatable) {
            Animatable animatable2 = (Animatable) z;
            this.animatable = animatable2;
            animatable2.start();
            return;
        }
        this.animatable = null;
    }

    protected abstract void setResource(Z z);
}
