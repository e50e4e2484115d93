/*
 * Callbacks for when a view is attached, detached or changed.
 */
package o;

import android.view.View;

public interface ViewListener {
    void onViewAttached(View view);

    void onViewDetached(View view);

    void onViewChanged(View view);
}
