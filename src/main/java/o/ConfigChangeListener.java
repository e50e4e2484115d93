/*
 * Implements activity and component callbacks with empty bodies, so every activity, configuration
 * and memory notification is ignored.
 */
package o;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

final class ConfigChangeListener implements ActivityHandler, ComponentCallbacks2 {
    @Override
    public void handle(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onTrimMemory(int i) {
    }

    @Override
    public void onLowMemory() {
        // Routes low memory through the trim path at level 20, whose body is empty.
        onTrimMemory(20);
    }
}
