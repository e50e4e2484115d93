/*
 * Logs configuration changes, low-memory callbacks and trim-memory callbacks at level 'd' through
 * the logger that a subclass supplies via getLogger.
 */
package o;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public abstract class LoggerComponentCallbacks implements ComponentCallbacks2 {
   /**
    * Called on every callback, so it has to return a usable logger whenever the system delivers
    * one.
    */
   public abstract AppLogger getLogger();

   @Override
   public void onConfigurationChanged(Configuration configuration) {
      this.getLogger().log('d', "onConfigurationChanged new configuration %s", new Object[]{configuration});
   }

   @Override
   public void onLowMemory() {
      this.getLogger().log('d', "onLowMemory");
   }

   @Override
   public void onTrimMemory(int level) {
      this.getLogger().log('d', "On onTrimMemory level %d", new Object[]{level});
   }
}
