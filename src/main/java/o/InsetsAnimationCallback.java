package o;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.math.MathUtils;

import java.util.List;

/**
 * Keeps the view visually still while its dependency moves. It translates the view back by however
 * far its on-screen top has shifted.
 */
public class InsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback {
    private int lastTop;
    private int offsetDelta;
    private final int[] location = new int[2];
    private final View view;

    public InsetsAnimationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override // o.DependencyInfo.Behavior
    public void onPrepare(WindowInsetsAnimationCompat dependencyInfo) {
        // Records the current screen top so the next change callback can measure the shift from
        // here.
        this.view.getLocationOnScreen(this.location);
        this.lastTop = this.location[1];
    }

    @Override // o.DependencyInfo.Behavior
    public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat dependencyInfo, WindowInsetsAnimationCompat.BoundsCompat callback) {
        this.view.getLocationOnScreen(this.location);
        // Positive when the view moved up. For example, lastTop 400 and a new top of 300 give
        // +100, which pushes it back down.
        int offset = this.lastTop - this.location[1];
        this.offsetDelta = offset;
        this.view.setTranslationY(offset);
        return callback;
    }

    @Override // o.DependencyInfo.Behavior
    public WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat, List<WindowInsetsAnimationCompat> list) {
        for (WindowInsetsAnimationCompat dependencyInfo : list) {
            if ((dependencyInfo.getTypeMask() & WindowInsetsCompat.Type.systemBars()) != 0) {
                // Eases the offset to zero as this entry's fraction goes from 0 to 1. Only the
                // first entry touching system bars is used.
                this.view.setTranslationY(MathUtils.lerp(this.offsetDelta, 0, dependencyInfo.getFraction()));
                return windowInsetsCompat;
            }
        }
        return windowInsetsCompat;
    }

    @Override // o.DependencyInfo.Behavior
    public void onEnd(WindowInsetsAnimationCompat dependencyInfo) {
        this.view.setTranslationY(0.0f);
    }
}
