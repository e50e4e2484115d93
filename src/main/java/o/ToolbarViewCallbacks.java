/*
 * Extends ViewCallbacks with toolbar operations: resetting, binding a view with ToolbarOptions and
 * three flags, enabling a view, and setting a menu listener and a mode.
 */
package o;

import android.view.View;

public interface ToolbarViewCallbacks extends ViewCallbacks {
    void reset();

    void bindView(View view, boolean z, ToolbarOptions toolbarOptions, boolean z2, boolean z3);

    void setEnabledView(View view, boolean z);

    void setMenuListener(androidx.appcompat.widget.Toolbar.onGetStatsCompleted listener);

    void setMode(int i);
}
