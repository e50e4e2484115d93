/*
 * Supplies a view together with a string key.
 */
package o;

import android.view.View;

public interface ViewProvider {
    String getKey();

    View getView();
}
