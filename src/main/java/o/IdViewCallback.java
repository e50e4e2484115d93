/*
 * Callback that receives an id of a caller-chosen type together with a View.
 */
package o;

import android.view.View;

public interface IdViewCallback<IdType> {
    void onIdView(IdType id, View view);
}
