/*
 * Keeps a view visually still at its old screen position while system bar insets animate, then
 * slides it to its new layout position. onPrepare records the view's screen top before layout,
 * onStart measures the new top and translates the view back by the difference, onProgress shrinks
 * that translation with the animation fraction, and onEnd clears it. onPrepare must run before
 * onStart, because lastTop feeds the offset.
 */
package o;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.math.MathUtils;

import java.util.List;

public class InsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback {
    private int lastTop;
    private int offsetDelta;
    private final int[] location = new int[2];
    private final View view;

    public InsetsAnimationCallback(View view) {
        // Mode 0 is DISPATCH_MODE_STOP, so the animation is not dispatched further to this view's
        // children.
        super(0);
        this.view = view;
    }

    @Override // WindowInsetsAnimationCompat.Callback
    public void onPrepare(WindowInsetsAnimationCompat animation) {
        this.view.getLocationOnScreen(this.location);
        this.lastTop = this.location[1];
    }

    @Override // WindowInsetsAnimationCompat.Callback
    public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        this.view.getLocationOnScreen(this.location);
        // For example, a top of 900 before layout and 600 after gives an offset of 300, which
        // keeps the view drawn at its old spot.
        int offset = this.lastTop - this.location[1];
        this.offsetDelta = offset;
        this.view.setTranslationY(offset);
        return bounds;
    }

    @Override // WindowInsetsAnimationCompat.Callback
    public WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat, List<WindowInsetsAnimationCompat> list) {
        for (WindowInsetsAnimationCompat animation : list) {
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.systemBars()) != 0) {
                // Only the first system-bar animation in the list drives the translation; with an
                // offset of 300 and a fraction of 0.25 the translation is 225.
                this.view.setTranslationY(MathUtils.lerp(this.offsetDelta, 0, animation.getFraction()));
                return windowInsetsCompat;
            }
        }
        return windowInsetsCompat;
    }

    @Override // WindowInsetsAnimationCompat.Callback
    public void onEnd(WindowInsetsAnimationCompat animation) {
        this.view.setTranslationY(0.0f);
    }
}
