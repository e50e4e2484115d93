/*
 * Attaches one shared fragment lifecycle tracker to an activity's platform FragmentManager and
 * detaches it again. The tracker is kept only through a static weak reference, so later activities
 * reuse it while it is still reachable. Both static methods synchronize on the class, so a
 * register and an unregister never interleave, and each reports success as a boolean instead of
 * throwing.
 */
package o;

import android.app.Activity;
import android.app.FragmentManager;

import java.lang.ref.WeakReference;

public class FragmentLifecycleRegistrar {
    public static final Logger LOGGER = LoggerFactory.getLogger(FragmentLifecycleRegistrar.class);
    /**
     * Starts out holding null and is filled lazily by register. Once the tracker is collected,
     * unregister finds nothing to remove and returns false.
     */
    public static WeakReference<Object> fragmentCallbacks = new WeakReference<>(null);

    // never runs: a Class is never equal to an Integer
    static {
        if (FragmentLifecycleRegistrar.class.equals(1)) {
            register(new Activity(), new FragmentCoordinator(), false);
            unregister(new Activity());
        }
    }

    /**
     * Returns true only when a FragmentManager was obtained and the tracker registered on it. A
     * null activity or null coordinator yields false without touching the shared reference, and
     * any Throwable is logged and also yields false.
     */
    @SuppressWarnings("deprecation")
    public static synchronized boolean register(Activity activity, FragmentCoordinator coordinator, boolean isV4) {
        boolean isSucceeded = false;
        if (activity != null) {

            if (coordinator == null) {
                LOGGER.log('w', "Can't hook activity as fragment coordinator is null");
                return isSucceeded;
            }

            LOGGER.log('d', "trying to register androidx fragment life cycle callbacks, activity: %s", activity.getLocalClassName());

            try {
                LOGGER.log('d', "trying to register plain fragment life cycle callbacks, activity: %s", activity.getLocalClassName());
                Object fragmentCallbacks = FragmentLifecycleRegistrar.fragmentCallbacks.get();
                FragmentLifecycleTracker fragmentLifecycleTracker;
                // An existing tracker is reused as is, so the coordinator and isV4 passed on later
                // calls are ignored until the weak reference is cleared and a new tracker is
                // built.
                if (fragmentCallbacks != null) {
                    fragmentLifecycleTracker = (FragmentLifecycleTracker) fragmentCallbacks;
                } else {
                    fragmentLifecycleTracker = new FragmentLifecycleTracker(coordinator, isV4);
                    FragmentLifecycleRegistrar.fragmentCallbacks = new WeakReference<>(fragmentLifecycleTracker);
                }
                FragmentManager fm = activity.getFragmentManager();
                if (fm != null) {
                    // The true flag makes the platform deliver callbacks for nested child
                    // fragments as well as top-level ones.
                    fm.registerFragmentLifecycleCallbacks(fragmentLifecycleTracker, true);
                    isSucceeded = true;
                }
            } catch (Throwable t) {
                LOGGER.log('i', "Could not register plain fragment life cycle callbacks ,activity: %s", activity.getLocalClassName());
            }
        } else {
            LOGGER.log('d', "Failed to register plain fragment life cycle callbacks , activity == null");
        }
        return isSucceeded;
    }

    /**
     * Unregisters whichever tracker the weak reference still holds, and returns true once the
     * FragmentManager call has been made.
     */
    @SuppressWarnings("deprecation")
    public static synchronized boolean unregister(Activity activity) {
        boolean isSucceeded = false;

        if (activity != null) {

            try {
                Object callbacks = fragmentCallbacks.get();
                if (callbacks != null) {
                    FragmentLifecycleTracker fragmentLifecycleTracker = (FragmentLifecycleTracker) callbacks;
                    LOGGER.log('d', "trying to Unregister plain fragment life cycle callbacks ,activity: %s", activity.getLocalClassName());
                    FragmentManager fm = activity.getFragmentManager();
                    if (fm != null) {
                        fm.unregisterFragmentLifecycleCallbacks(fragmentLifecycleTracker);
                        isSucceeded = true;
                    }
                }
            } catch (Throwable t) {
                LOGGER.log('i', "Could not unregister V4 fragment life cycle callbacks ,activity: %s", activity.getLocalClassName());
            }

        } else {
            LOGGER.log('d', "Failed to Unregister plain fragment life cycle callbacks ,activity == null ");
        }
        return isSucceeded;
    }
}
