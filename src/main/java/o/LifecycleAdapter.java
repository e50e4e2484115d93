/*
 * Declares a single callback taking an owner, an event, a flag and a tracker.
 */
package o;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleAdapter {
 void observe(final LifecycleOwner lifecycleOwner, final androidx.lifecycle.Lifecycle.IPackageStatsObserver event, final boolean flag, final LifecycleCallTracker id);
}
