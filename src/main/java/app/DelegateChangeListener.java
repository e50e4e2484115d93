/*
 * Forwards each change notification, with its index, to the held DelegateAdapter through the
 * static notifyChanged, stepping static counters modulo 128 around the call.
 */
package app;

public final class DelegateChangeListener implements ChangeNotifier.Listener {
   private static int guardCounter = 0;
   private static int counter = 1;
   public final DelegateAdapter methods;

   public DelegateChangeListener(DelegateAdapter delegateAdapter) {
      this.methods = delegateAdapter;
   }

   @Override
   public final void onChanged(int i) {
      // With counter at its start value 1, next is 108, which is even, so the first call takes the
      // plain else branch.
      int next = counter + 107;
      guardCounter = next % 128;
      if((next % 2 != 0 ? 5 : 80) != 80) {
         try {
            DelegateAdapter.notifyChanged(this.methods, i);
         } catch (Exception e) {
            throw e;
         }
         try {
            ((Object) null).hashCode();
         } catch (Throwable e) {
            throw e;
         }
      } else {
         DelegateAdapter.notifyChanged(this.methods, i);
      }

      int after = guardCounter + 117;
      counter = after % 128;
      int parity = after % 2;
   }
}
