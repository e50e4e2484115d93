/*
 * Exposes a view and registers callback listeners, as an AppInitializer.Listener.
 */
package o;

import android.view.View;

public interface CameraView extends AppInitializer.Listener {

  View getView();

  void addListener(Callback listener);

}
