/*
 * Contract for getting per-screen masking rules and levels, resolving flags for a view, and
 * registering hidden screens, hidden views or unmasked views at runtime.
 */
package o;

import android.util.Pair;
import android.view.View;

import java.lang.ref.WeakReference;

public interface MaskingConfig {
    MaskingRules getScreenRules(ScreenConfig.ScreenNamesState screenNamesState);

    boolean isVisibleBoundsFallback();

    Pair<WeakReference<View>, ViewFlags> getViewFlags(View view, MaskingRules maskingRules, String str);

    void hideScreen(String str);

    void hideView(View view, ViewFlags viewFlags);

    int getScreenLevel(ScreenConfig.ScreenNamesState screenNamesState);

    void unmaskView(View view, ViewFlags viewFlags);
}
