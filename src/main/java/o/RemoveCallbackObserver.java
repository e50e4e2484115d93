/*
 * On ON_DESTROY, removes pending posts of removeRunnable from the handler and unregisters itself
 * from the owner's lifecycle. Every other event is ignored.
 */
package o;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

public class RemoveCallbackObserver implements androidx.lifecycle.LifecycleEventObserver {
    Handler handler;
    Runnable removeRunnable;

    @Override
    public void onStateChanged(LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            handler.removeCallbacks(removeRunnable);
            owner.getLifecycle().removeObserver(this);
        }
    }
}
