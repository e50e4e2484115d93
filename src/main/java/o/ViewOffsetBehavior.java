package o;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Keeps the view visually still while its dependency moves. It translates the view back by however
 * far its on-screen top has shifted.
 */
public class ViewOffsetBehavior extends DependencyInfo.Behavior {
    private int lastTop;
    private int offsetDelta;
    private final int[] location = new int[2];
    private final View view;

    public ViewOffsetBehavior(View view) {
        super(0);
        this.view = view;
    }

    @Override // o.DependencyInfo.Behavior
    public void onDependentViewChanged(DependencyInfo dependencyInfo) {
        // Records the current screen top so the next change callback can measure the shift from
        // here.
        this.view.getLocationOnScreen(this.location);
        this.lastTop = this.location[1];
    }

    @Override // o.DependencyInfo.Behavior
    public DependencyInfo.Callback onDependentViewChanged(DependencyInfo dependencyInfo, DependencyInfo.Callback callback) {
        this.view.getLocationOnScreen(this.location);
        // Positive when the view moved up. For example, lastTop 400 and a new top of 300 give
        // +100, which pushes it back down.
        int i = this.lastTop - this.location[1];
        this.offsetDelta = i;
        this.view.setTranslationY(i);
        return callback;
    }

    @Override // o.DependencyInfo.Behavior
    public WindowInsetsCompat onApplyWindowInsets(WindowInsetsCompat windowInsetsCompat, List<DependencyInfo> list) {
        for (DependencyInfo dependencyInfo : list) {
            if ((dependencyInfo.getFlags() & WindowInsetsCompat.Type.systemBars()) != 0) {
                // Eases the offset to zero as this entry's fraction goes from 0 to 1. Only the
                // first entry touching system bars is used.
                this.view.setTranslationY(MathUtils.lerp(this.offsetDelta, 0, dependencyInfo.getFraction()));
                return windowInsetsCompat;
            }
        }
        return windowInsetsCompat;
    }

    @Override // o.DependencyInfo.Behavior
    public void onDependentViewRemoved(DependencyInfo dependencyInfo) {
        this.view.setTranslationY(0.0f);
    }
}
