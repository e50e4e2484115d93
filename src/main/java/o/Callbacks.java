/*
 * Listener contract with three notifications: start, stop and reset.
 */
package o;

public interface Callbacks {
   void onStart();

   void onStop();

   void onReset();
}
