/*
 * Attaches and detaches one shared androidx fragment lifecycle callback object on an activity's
 * support FragmentManager. Both methods lock on the class, so the shared reference is read and
 * replaced under one lock. The callback object is held only weakly: register creates a new one
 * from the given group whenever the old one has been collected, and unregister can only detach the
 * instance that is still reachable. Each method logs its outcome and returns true only when the
 * FragmentManager call was made.
 */
package o;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public class FragmentLifecycleHooks {
    public static final Logger LOG = LoggerFactory.getLogger(FragmentLifecycleHooks.class);

    /**
     * Starts empty, and a collected or never-created callback object reads as null here.
     */
    public static WeakReference<Object> callbacksRef = new WeakReference<>((Object) null);
    static {
        // Never true
        if (FragmentLifecycleHooks.class.equals(1)) {
            register(new Activity(), new FragmentListenerGroup());
            unregister(new Activity());
        }
    }

    public static boolean unregister(Activity activity) {
        synchronized (FragmentLifecycleHooks.class) {
            if (activity == null) {

                LOG.log('d',"Failed to Unregister androidx fragment life cycle callbacks ,activity == null ");
                return false;
            }

            LOG.log('d',"trying to Unregister androidx fragment life cycle callbacks ,activity: %s", activity.getLocalClassName());

            try {
                // If the callback object has been collected or register never ran, nothing is
                // detached and the method falls through to return false.
                FragmentCallbacks callbacks = (FragmentCallbacks) callbacksRef.get();

                if (callbacks != null) {
                    FragmentManager manager = ((NestedScrollView$SavedState$1) activity).getSupportFragmentManager();
                    if (manager != null) {
                        LOG.log('i',"Unregistering androidX fragment lifecycle listener %s from activity %s", new Object[]{callbacks, activity.getLocalClassName()});
                        manager.unregisterFragmentLifecycleCallbacks(callbacks);
                        return true;
                    }
                }

                LOG.log('d',"Activity %s does not have fragment listener, not unregistering", activity.getLocalClassName());
                return false;

            } catch (Throwable throwable) {
                // Any failure, including the activity not being of the cast type, is logged and
                // reported as false rather than thrown.
                LOG.log('i',"Could not unregister androidx fragment life cycle callbacks ,activity: %s", activity.getLocalClassName());
                return false;

            }
        }
    }



    public static boolean register(Activity activity, FragmentListenerGroup coordinator) {
        synchronized (FragmentLifecycleHooks.class) {
            if (activity == null) {
                LOG.log('d',"Failed to register androidx fragment life cycle callbacks , activity == null");
                return false;
            } else if (coordinator == null) {
                LOG.log('w',"Can't hook activity as fragment coordinator is null");
                return false;
            } else {
                LOG.log('d',"trying to register androidx fragment life cycle callbacks, activity: %s", activity.getLocalClassName());
                try {

                    // Reuses the live shared instance, so repeated registrations on different
                    // activities hand the same object to each manager, and a group passed later is
                    // ignored while that instance is alive.
                    FragmentCallbacks callbacks = (FragmentCallbacks) callbacksRef.get();
                    if (callbacks == null) {
                        callbacks = new FragmentCallbacks(coordinator);
                        callbacksRef = new WeakReference<Object>((Object) callbacks);
                    }

                    FragmentManager manager = ((NestedScrollView$SavedState$1) activity).getSupportFragmentManager();
                    if (manager != null) {
                        // Passing true asks for callbacks from nested child fragments as well.
                        manager.registerFragmentLifecycleCallbacks(callbacks, true);
                        LOG.log('i',"registered androidx fragment life cycle callbacks!! ,activity: %s", activity.getLocalClassName());
                        return true;
                    } else {
                        LOG.log('i',"Fragment activity %s wasn't hooked as fragment manager is null", activity.getLocalClassName());
                        return false;
                    }
                } catch (Throwable throwable) {

                    LOG.log('i',"Could not register androidx fragment life cycle callbacks ..,activity: %s", activity.getLocalClassName());
                    return false;
                }

            }
        }
    }

}
