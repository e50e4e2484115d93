/*
 * Manages an extra drawable for a SeekBar, kept in `thumb`. loadFromAttributes reads the seek
 * bar's styled attributes, sets the widget's own thumb, stores the tick-mark drawable here and
 * records an optional tint list and mode. setThumb and applyTintIfNeeded keep that drawable
 * tinted, bound to the seek bar for invalidation, and matched to its layout direction and drawable
 * state. jumpToCurrentState and refreshDrawableState pass state changes on to it, and
 * drawTickMarks paints it across the track.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

class Keep extends ActivityResultCallback {
    private Drawable thumb;
    private ColorStateList tintList = null;
    private PorterDuff.Mode tintMode = null;
    /**
     * These flags record whether each attribute was present, so tinting happens only when a tint
     * list or mode was actually given; a null tintList alone could not tell that.
     */
    private boolean hasTintList = false;
    private boolean hasTintMode = false;
    private final SeekBar seekBar;

    Keep(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);
        // The typed array is recycled after the last read below, so every attribute read must stay
        // between this call and recycle().
        TypedArrayWrapper typedArray = TypedArrayWrapper.obtain(this.seekBar.getContext(), attrs, MediaSessionCompat$ResultReceiverWrapper.ResourceStyleables.SEEKBAR_STYLEABLE, defStyleAttr, 0);
        SeekBar seekBar = this.seekBar;
        ViewHelper.saveAttributeDataForStyleable(seekBar, seekBar.getContext(), MediaSessionCompat$ResultReceiverWrapper.ResourceStyleables.SEEKBAR_STYLEABLE, attrs, typedArray.getTypedArray(), defStyleAttr, 0);
        Drawable drawableThumb = typedArray.getDrawable(MediaSessionCompat$ResultReceiverWrapper.ResourceStyleables.SEEKBAR_THUMB);
        if (drawableThumb != null) {
            this.seekBar.setThumb(drawableThumb);
        }
        // The tick-mark attribute goes to this helper's drawable, not to the widget thumb; a null
        // value clears the helper's drawable.
        setThumb(typedArray.getTickMark(MediaSessionCompat$ResultReceiverWrapper.ResourceStyleables.SEEKBAR_TICK_MARK));
        if (typedArray.hasValue(MediaSessionCompat$ResultReceiverWrapper.ResourceStyleables.SEEKBAR_TINT_MODE)) {
            // The current tintMode (null on first load) is the fallback for an unrecognised value,
            // and -1 is read when the attribute holds no int.
            this.tintMode = TintHelper.parseTintMode(typedArray.getInt(MediaSessionCompat$ResultReceiverWrapper.ResourceStyleables.SEEKBAR_TINT_MODE, -1), this.tintMode);
            this.hasTintMode = true;
        }
        if (typedArray.hasValue(MediaSessionCompat$ResultReceiverWrapper.ResourceStyleables.SEEKBAR_TINT)) {
            this.tintList = typedArray.getColorStateList(MediaSessionCompat$ResultReceiverWrapper.ResourceStyleables.SEEKBAR_TINT);
            this.hasTintList = true;
        }
        typedArray.recycle();
        // This runs again after both tint values are read, because the tint applied during
        // setThumb above used only the flags set before then.
        applyTintIfNeeded();
    }

    void setThumb(Drawable newThumb) {
        Drawable drawable = this.thumb;
        if (drawable != null) {
            // Detaching the old drawable stops its invalidation requests from reaching the seek
            // bar.
            drawable.setCallback(null);
        }
        this.thumb = newThumb;
        if (newThumb != null) {
            newThumb.setCallback(this.seekBar);
            DrawableHelper.setLayoutDirection(newThumb, ViewHelper.getLayoutDirection(this.seekBar));
            if (newThumb.isStateful()) {
                // The new drawable is synced to the widget's current state before tinting, so it
                // does not first draw in a default state.
                newThumb.setState(this.seekBar.getDrawableState());
            }
            applyTintIfNeeded();
        }
        this.seekBar.invalidate();
    }

    private void applyTintIfNeeded() {
        Drawable drawable = this.thumb;
        if (drawable != null && (this.hasTintList || this.hasTintMode)) {
            // mutate() gives the drawable its own state, so the tint does not spread to other
            // drawables from the same resource; the wrapper replaces thumb, so later calls act on
            // it.
            this.thumb = DrawableHelper.wrap(drawable.mutate());
            if (this.hasTintList) {
                DrawableHelper.setTintList(this.thumb, this.tintList);
            }
            if (this.hasTintMode) {
                DrawableHelper.setTintMode(this.thumb, this.tintMode);
            }
            // Setting the state again lets a state-dependent tint list pick the right colour at
            // once.
            if (this.thumb.isStateful()) {
                this.thumb.setState(this.seekBar.getDrawableState());
            }
        }
    }

    void jumpToCurrentState() {
        Drawable drawable = this.thumb;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    void refreshDrawableState() {
        Drawable drawable = this.thumb;
        // setState returns true only when the drawable's look changed, so a redraw is requested
        // only then.
        if (drawable != null && drawable.isStateful() && drawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(drawable);
        }
    }

    // Draws the drawable once per step, spread evenly across the track.
    void drawTickMarks(Canvas canvas) {
        int count;
        // Nothing is drawn when max is 0 or 1; with max 4 there are five marks, because the loop
        // runs from 0 to count inclusive.
        if (this.thumb != null && (count = this.seekBar.getMax()) > 1) {
            int w = this.thumb.getIntrinsicWidth();
            int h = this.thumb.getIntrinsicHeight();
            // A negative intrinsic size falls back to a 2-pixel box. The bounds are centred on the
            // origin, so each translate puts the drawable's centre on a mark.
            int halfW = w >= 0 ? w / 2 : 1;
            int halfH = h >= 0 ? h / 2 : 1;
            this.thumb.setBounds(-halfW, -halfH, halfW, halfH);
            // Example: width 200, left and right padding 10 each, and max 4 give spacing 180 / 4 =
            // 45, so centres land at x = 10, 55, 100, 145 and 190.
            float spacing = ((float) ((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight())) / ((float) count);
            int saveCount = canvas.save();
            // Drawing starts at the left padding and the vertical middle; restoreToCount undoes
            // every translation afterwards.
            canvas.translate((float) this.seekBar.getPaddingLeft(), (float) (this.seekBar.getHeight() / 2));
            for (int i = 0; i <= count; i++) {
                this.thumb.draw(canvas);
                canvas.translate(spacing, 0.0f);
            }
            canvas.restoreToCount(saveCount);
        }
    }
}
