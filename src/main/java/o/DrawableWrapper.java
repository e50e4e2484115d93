/*
 * Presents another Drawable as its own by passing drawing, state, size, padding, alpha, filter and
 * level calls straight to the wrapped instance. Tint, hotspot and mirroring calls go through
 * DrawableSupport instead. The wrapper registers itself as the wrapped drawable's callback, so
 * redraw and scheduling requests raised inside it come back here and are re-issued to whatever
 * hosts the wrapper. Replacing the inner drawable goes through setWrappedDrawable, which moves
 * that callback link. Every forwarding method dereferences wrapped, so it must be non-null before
 * any of them run.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Assigned only through setWrappedDrawable, which also points this drawable's callback at the
     * wrapper.
     */
    private Drawable wrapped;

    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    /**
     * Drawable.setBounds stores the new rectangle on the wrapper and then calls this, so copying
     * it keeps the inner drawable painting in the same area.
     */
    protected void onBoundsChange(Rect bounds) {
        wrapped.setBounds(bounds);
    }

    public void setChangingConfigurations(int configs) {
        wrapped.setChangingConfigurations(configs);
    }

    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    public void setDither(boolean dither) {
        wrapped.setDither(dither);
    }

    public void setFilterBitmap(boolean filter) {
        wrapped.setFilterBitmap(filter);
    }

    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter cf) {
        wrapped.setColorFilter(cf);
    }

    public boolean isStateful() {
        return wrapped.isStateful();
    }

    /**
     * The wrapper's own state array is not updated here; getState below reads the wrapped
     * drawable's array instead, so the two stay consistent.
     */
    public boolean setState(int[] stateSet) {
        return wrapped.setState(stateSet);
    }

    public int[] getState() {
        return wrapped.getState();
    }

    public void jumpToCurrentState() {
        wrapped.jumpToCurrentState();
    }

    public Drawable getCurrent() {
        return wrapped.getCurrent();
    }

    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || wrapped.setVisible(visible, restart);
    }

    public int getOpacity() {
        return wrapped.getOpacity();
    }

    public Region getTransparentRegion() {
        return wrapped.getTransparentRegion();
    }

    public int getIntrinsicWidth() {
        return wrapped.getIntrinsicWidth();
    }

    public int getIntrinsicHeight() {
        return wrapped.getIntrinsicHeight();
    }

    public int getMinimumWidth() {
        return wrapped.getMinimumWidth();
    }

    public int getMinimumHeight() {
        return wrapped.getMinimumHeight();
    }

    public boolean getPadding(Rect padding) {
        return wrapped.getPadding(padding);
    }

    /**
     * The argument is ignored: any drawable whose callback is this wrapper makes the wrapper
     * invalidate itself through its own callback.
     */
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    /**
     * Drawable.setLevel calls this only when the level actually changes; the wrapped drawable's
     * answer tells the caller whether a redraw is needed.
     */
    protected boolean onLevelChange(int level) {
        return wrapped.setLevel(level);
    }

    public void setAutoMirrored(boolean mirrored) {
        DrawableSupport.setAutoMirrored(wrapped, mirrored);
    }

    public boolean isAutoMirrored() {
        return DrawableSupport.isAutoMirrored(wrapped);
    }

    public void setTint(int tint) {
        DrawableSupport.setTint(wrapped, tint);
    }

    public void setTintList(ColorStateList tint) {
        DrawableSupport.setTintList(wrapped, tint);
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableSupport.setTintMode(wrapped, tintMode);
    }

    public void setHotspot(float x, float y) {
        DrawableSupport.setHotspot(wrapped, x, y);
    }

    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableSupport.setHotspotBounds(wrapped, left, top, right, bottom);
    }

    /**
     * The old drawable's callback is cleared first, so once replaced it can no longer invalidate
     * or schedule on this wrapper; passing null leaves nothing attached.
     */
    public void setWrappedDrawable(Drawable dr) {
        Drawable drawable = this.wrapped;
        if (drawable != null) {
            drawable.setCallback(null);
        }
        this.wrapped = dr;
        if (dr != null) {
            dr.setCallback(this);
        }
    }

    public DrawableWrapper(Drawable dr) {
        setWrappedDrawable(dr);
    }
}
