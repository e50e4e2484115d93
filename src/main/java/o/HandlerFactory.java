/*
 * Creates a Handler on the calling thread's Looper, or on the main Looper when that thread has
 * none.
 */
package o;

import android.os.Handler;
import android.os.Looper;

class HandlerFactory {
   static Handler createHandler() {
      return Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
   }
}
