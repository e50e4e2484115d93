/*
 * Wraps a drawable as a Glide resource: get gives each caller a new drawable from the held one's
 * constant state. initialize prepares the bitmap, or a GIF's first frame, so the first draw has
 * less to do. A null drawable is refused in the constructor.
 */
package app;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    protected final T drawable;

    @Override
    public T get() {
        return copyDrawable();
    }

    public DrawableResource(T t) {
        this.drawable = Preconditions.checkNotNull(t);
    }

    /**
     * Gives each caller its own drawable built from the shared constant state. Without a constant
     * state, the held drawable itself is shared.
     */
    public final T copyDrawable() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        return constantState == null ? this.drawable : (T) constantState.newDrawable();
    }

    @Override
    public void initialize() {
        // Other drawable kinds get no preparation.
        if (this.drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) this.drawable).getBitmap().prepareToDraw();
        } else if (this.drawable instanceof GifDrawable) {
            ((GifDrawable) this.drawable).getFirstFrame().prepareToDraw();
        }
    }
}
