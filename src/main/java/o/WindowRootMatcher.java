/*
 * Matches views that WindowHooks reports as root views and returns the view itself as the match,
 * or null.
 */
package o;

import android.view.View;

public class WindowRootMatcher implements RootViewMatcher {
    @Override // o.RootViewMatcher
    public boolean matches(View view) {
        return WindowHooks.isRootView(view);
    }

    @Override // o.RootViewMatcher
    public Object getMatch(View view) {
        if (WindowHooks.isRootView(view)) {
            return view;
        }
        return null;
    }
}
