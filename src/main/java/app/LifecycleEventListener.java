/*
 * Callback for lifecycle changes, receiving the owner whose lifecycle moved and the event.
 */
package app;

import o.LifecycleListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleEventListener extends LifecycleListener {
    void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event);
}
