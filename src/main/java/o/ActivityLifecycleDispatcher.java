package o;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Fans every activity lifecycle callback out to each registered receiver, in the order they were
 * added.
 */
public class ActivityLifecycleDispatcher implements ActivityLifecycleReceiver {
    private final List<ActivityLifecycleReceiver> listeners = new ArrayList<ActivityLifecycleReceiver>();

    /**
     * Duplicates are kept, so a receiver added twice is called twice per event.
     */
    public void addReceiver(ActivityLifecycleReceiver receiver) {
        Object object = this.listeners;
        synchronized (object) {
            this.listeners.add(receiver);
        }
    }

    /**
     * ArrayList.remove(Object) drops only the first matching entry, so a receiver added twice
     * needs two removals.
     */
    public void removeReceiver(ActivityLifecycleReceiver receiver) {
        Object object = this.listeners;
        synchronized (object) {
            this.listeners.remove(receiver);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Looping over a copy lets a receiver add or remove receivers during the callback without
        // a ConcurrentModificationException; such changes apply from the next event on.
        for (ActivityLifecycleReceiver receiver : new ArrayList<ActivityLifecycleReceiver>(this.listeners)) {
            receiver.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityLifecycleReceiver receiver : new ArrayList<ActivityLifecycleReceiver>(this.listeners)) {
            receiver.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityLifecycleReceiver receiver : new ArrayList<ActivityLifecycleReceiver>(this.listeners)) {
            receiver.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleReceiver receiver : new ArrayList<ActivityLifecycleReceiver>(this.listeners)) {
            receiver.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityLifecycleReceiver receiver : new ArrayList<ActivityLifecycleReceiver>(this.listeners)) {
            receiver.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        for (ActivityLifecycleReceiver receiver : new ArrayList<ActivityLifecycleReceiver>(this.listeners)) {
            receiver.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityLifecycleReceiver receiver : new ArrayList<ActivityLifecycleReceiver>(this.listeners)) {
            receiver.onActivityDestroyed(activity);
        }
    }
}
