/*
 * Tracks whether the app is in the foreground by counting started activities from application
 * lifecycle callbacks, and reports transitions to ForegroundListeners through a forwarding
 * listener. A start after idle marks the tracker started and sends onEventStart. When the count
 * reaches zero, a reset is posted 200 ms later on the main looper, and a start inside that window
 * cancels it. Resumed activities are listed for filtered queries.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/*
 * Tracks foreground vs background state.
 */
public class ForegroundTracker implements ActivityTracker {


    /**
     * Counts started activities, not resumed ones, and never goes below zero.
     */
    private int resumedCount = 0;
    private long lastStopTime;

    private boolean started;

    private final List<Activity> activities = new ArrayList<>();
    private final ActivityCallbacks callbacks;
    private final Handler handler;
    private final ForwardingForegroundListener timer = new ForwardingForegroundListener();
    private final Runnable resetRunnable;

    public ForegroundTracker() {
        // These callbacks read handler and resetRunnable, which are assigned below; this works
        // because callbacks fire only after register, once construction has finished.
        callbacks = new ActivityCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                activities.add(activity);
                super.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activities.remove(activity);
                super.onActivityPaused(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // fast return from onStop followed by onStart, ignore
                handler.removeCallbacks(resetRunnable);

                // Example: A stops (count 1 to 0, reset posted) and B starts 50 ms later; the
                // pending reset was removed above, the count returns to 1, and no new start event
                // is sent.
                resumedCount++;
                if (!started) {
                    started = true;
                    timer.onEventStart(System.currentTimeMillis());
                }
                super.onActivityStarted(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (resumedCount > 0) {
                    resumedCount--;
                }

                if (resumedCount == 0 && started) {
                    // give some leeway so that quick switches between activities don't trigger
                    // restarting
                    lastStopTime = System.currentTimeMillis() + 200;
                    handler.postDelayed(resetRunnable, 200);
                }
                super.onActivityStopped(activity);
            }

        };

        handler = new Handler(Looper.getMainLooper());
        resetRunnable = new Runnable() {
            @Override
            public void run() {
                started = false;
                timer.onEventEnd(lastStopTime);
            }
        };

    }

    /**
     * Registering on the application context delivers callbacks for every activity of the app.
     */
    void register(Context context) {
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    private static ForegroundTracker instance;

    /**
     * The first caller's context is the one registered; contexts passed on later calls are
     * ignored.
     */
    public static ForegroundTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (ForegroundTracker.class) {
                if (instance == null) {
                    instance = new ForegroundTracker();
                    instance.register(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void addListener(ActivityListener listener) {
        callbacks.addListener(listener);
    }

    @Override
    public void removeListener(ActivityListener listener) {
        callbacks.removeListener(listener);
    }

    @Override
    public void addListener(ForegroundListener listener) {
        timer.addListener(listener);
    }

    @Override
    public void removeListener(ForegroundListener listener) {
        timer.removeListener(listener);
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public List<Activity> getActivities(ActivityFilter<Activity> filter) {
        // Returns a fresh list, so callers cannot alter the tracked list through it.
        List<Activity> acts = new ArrayList<>();
        for (Activity activity : activities) {
            if (filter.matches(activity)) {
                acts.add(activity);
            }
        }
        return acts;
    }
}
