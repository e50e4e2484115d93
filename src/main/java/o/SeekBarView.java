/*
 * SeekBar that runs AppCompat theme checks and hands extra drawable work to a Keep helper. The
 * constructors chain to the three-argument one, which defaults the style to seekBarStyle, creates
 * the helper and loads its attributes. The draw, state-change and jump methods each call the
 * superclass first, then the helper.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeekBarView extends SeekBar {
    private final Keep drawableHelper;

    public SeekBarView(Context context) {
        this(context, null);
    }

    public SeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, MediaSessionCompat$ResultReceiverWrapper.attr.seekBarStyle);
    }

    public SeekBarView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        // The theme check runs before the helper is built and loads its attributes.
        onPostResume.checkAppCompatTheme(this, getContext());
        Keep supportDrawableStatesBackgroundHelper = new Keep(this);
        this.drawableHelper = supportDrawableStatesBackgroundHelper;
        supportDrawableStatesBackgroundHelper.loadFromAttributes(attrs, defStyleAttrs);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The helper draws after the bar itself, so anything it paints sits on top.
        this.drawableHelper.draw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        this.drawableHelper.onDrawableStateChanged();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        this.drawableHelper.onJumpDrawables();
    }
}
