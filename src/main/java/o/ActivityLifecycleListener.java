/*
 * Forwards Android activity lifecycle callbacks to two listener lists: created, started and
 * resumed events go to the ActivityEventNotifier list, while paused, stopped and destroyed events
 * go to the RemovedListener list. Each callback first runs the adapter's own handling through
 * super and then notifies listeners. The resumed event is passed on only when
 * activityState.trySetWindowCallback accepts the activity. Every listener call sits in its own try
 * block, so an exception from one listener is logged and the rest are still notified. Both lists
 * are copy-on-write, so a listener can be added while a notification loop walks its own snapshot.
 */
package o;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleListener extends ActivityLifecycleAdapter {

    public static final AgentLogger logger = LogProvider.getLogger(ActivityLifecycleListener.class);

    /**
     * Receives the created, started and resumed events; listeners come in through
     * addLifecycleListener.
     */
    public final List<ActivityListeners.ActivityEventNotifier> activityResumedListeners = new CopyOnWriteArrayList<>();
    /**
     * Receives the paused, stopped and destroyed events; listeners come in through
     * addActivityListener.
     */
    public final List<ActivityListeners.RemovedListener> activityListeners = new CopyOnWriteArrayList<>();
    /**
     * Gate for the resumed event: onActivityResumed notifies only when trySetWindowCallback
     * returns true for the activity.
     */
    public final ActivityState activityState;

    public ActivityLifecycleListener(ActivityState activityState) {
        this.activityState = activityState;
    }

    public final void notifyActivityStarted(Activity activity) {
        for (ActivityListeners.ActivityEventNotifier listener : activityResumedListeners) {
            try {
                listener.onStarted(this,activity,LogNames.getName(activity));
            } catch (Exception e) {
                // The failing listener is formatted into the message, and the loop moves on to the
                // next listener.
                logger.logException('e', "Exception when notifying listener %s on activity started event", e, listener);
            }
        }    }

    public final void notifyActivityDestroyed(Activity activity) {
        for (ActivityListeners.RemovedListener lifecycleListener : activityListeners) {
            try {
                lifecycleListener.onDestroyed(this, activity, LogNames.getName(activity));
            } catch (Exception e) {
                logger.logException('e', "Exception when notifying listener %s on activity destroyed event", e, lifecycleListener);
            }
        }
    }

    public void addActivityListener(ActivityListeners.RemovedListener lifecycleListener) {
        // Null is ignored silently. There is no duplicate check, so a listener added twice is
        // notified twice per event.
        if (lifecycleListener != null) {
            logger.log('i', "New Activity removed listener %s added", lifecycleListener);
            activityListeners.add(lifecycleListener);
        }
    }

    public final void notifyActivityResumed(Activity activity) {
        for (ActivityListeners.ActivityEventNotifier listener : activityResumedListeners) {
            try {
                listener.onResumed(this,activity, LogNames.getName(activity));
            } catch (Exception e) {
                logger.logException('e', "Exception when notifying listener %s on activity resumed event", e, listener);
            }
        }
    }

    public final void notifyActivityPaused(Activity activity) {
        for (ActivityListeners.RemovedListener lifecycleListener : activityListeners) {
            try {
                lifecycleListener.onPaused(this, activity, LogNames.getName(activity));
            } catch (Exception e) {
                logger.logException('e', "Exception when notifying listener %s on activity paused event", e, lifecycleListener);
            }
        }
    }

    public void addLifecycleListener(ActivityListeners.ActivityEventNotifier lifecycleListener) {
        if (lifecycleListener != null) {
            logger.log('i', "New Activity loaded listener %s added", lifecycleListener);
            activityResumedListeners.add(lifecycleListener);
        }
    }

    public final void notifyActivityStopped(Activity activity) {
        for (ActivityListeners.RemovedListener lifecycleListener : activityListeners) {
            try {
                lifecycleListener.onStopped(this, activity, LogNames.getName(activity));
            } catch (Exception e) {
                logger.logException('e', "Exception when notifying listener %s on activity stopped event", e, lifecycleListener);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each override lets the adapter run its own handling first and only then notifies the
        // listeners.
        super.onActivityCreated(activity, savedInstanceState);
        notifyActivityCreated(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        notifyActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        notifyActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        // When this returns false, neither the log line nor the resumed notification happens; the
        // created and started notifications do not depend on it.
        if (activityState.trySetWindowCallback(activity)) {
            logger.log('i', "setting window callback for activity %s", activity.getLocalClassName());
            notifyActivityResumed(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        notifyActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        notifyActivityStopped(activity);
    }

    @Override
    public AgentLogger getLogger() {
        return logger;
    }

    public final void notifyActivityCreated(Activity activity) {
        for (ActivityListeners.ActivityEventNotifier listener : activityResumedListeners) {
            try {
                listener.onCreated(this, activity,LogNames.getName(activity));
            } catch (Exception e) {
                logger.logException('e', "Exception when notifying listener %s on activity created event", e, listener);
            }
        }
    }
}
