/*
 * Declares one method that maps a target view and its current ViewState to a ViewState.
 */
package app;

import android.view.View;

public interface ViewStateAdapter {
    ViewState adapt(View target, ViewState current);
}
