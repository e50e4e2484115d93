/*
 * Implements GoogleApiManager with every method body left empty, so any call on it has no effect.
 */
package o;

import java.util.List;

public final class NoOpApiManager implements GoogleApiManager {
   public void IPackageStatsObserver(List<Scope> scopes) {
   }

   public void onGetStatsCompleted() {
   }

   public void close() {
   }

   public void IPackageStatsObserver$Stub() {
   }
}
