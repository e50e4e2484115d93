package app;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableHolder<T extends Drawable> implements ValueSource, Preparable {
    protected final T drawable;

    @Override
    public Object get() {
        return copyDrawable();
    }

    public DrawableHolder(T t) {
        this.drawable = (T) Checks.requireNonNull(t);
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
    public void prepareToDraw() {
        if (this.drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) this.drawable).getBitmap().prepareToDraw();
        } else if (this.drawable instanceof FrameDrawable) {
            ((FrameDrawable) this.drawable).getBitmap().prepareToDraw();
        }
    }
}
