/*
 * Fans each activity lifecycle callback out to every receiver registered when the callback
 * arrives, in registration order. Adding and removing receivers lock the receiver list. Every
 * callback iterates over a copy taken under that same lock, so receivers run without the lock
 * held. Receivers may add or remove receivers, including themselves, during a dispatch; such
 * changes affect only later callbacks.
 */
package o;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleDispatcher implements ActivityLifecycleReceiver {
    /**
     * Guarded by its own monitor. ArrayList allows duplicates, so a receiver added twice is
     * notified twice for each event.
     */
    private final List<ActivityLifecycleReceiver> listeners = new ArrayList<ActivityLifecycleReceiver>();

    public void addReceiver(ActivityLifecycleReceiver receiver) {
        Object object = this.listeners;
        synchronized (object) {
            this.listeners.add(receiver);
        }
    }

    public void removeReceiver(ActivityLifecycleReceiver receiver) {
        Object object = this.listeners;
        synchronized (object) {
            // List.remove drops only the first equal occurrence and does nothing when the receiver
            // is absent.
            this.listeners.remove(receiver);
        }
    }

    private List<ActivityLifecycleReceiver> snapshot() {
        synchronized (this.listeners) {
            // Dispatching over this copy keeps concurrent adds and removes from disturbing a
            // running loop; iterating the live ArrayList while it changes could throw
            // ConcurrentModificationException.
            return new ArrayList<ActivityLifecycleReceiver>(this.listeners);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        for (ActivityLifecycleReceiver receiver : snapshot()) {
            receiver.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityLifecycleReceiver receiver : snapshot()) {
            receiver.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityLifecycleReceiver receiver : snapshot()) {
            receiver.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleReceiver receiver : snapshot()) {
            receiver.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityLifecycleReceiver receiver : snapshot()) {
            receiver.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        for (ActivityLifecycleReceiver receiver : snapshot()) {
            receiver.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityLifecycleReceiver receiver : snapshot()) {
            receiver.onActivityDestroyed(activity);
        }
    }
}
