/*
 * Declares six lifecycle callbacks, each receiving the LifecycleOwner, with empty default bodies
 * so implementers override only the events they need.
 */
package o

import androidx.lifecycle.LifecycleOwner

interface LifecycleCallbacks : LifecycleObserverBase {
    open fun onStart(owner: LifecycleOwner) {
    }
    open fun onStop(owner: LifecycleOwner) {
    }
    open fun onPause(owner: LifecycleOwner) {
    }
    open fun onResume(owner: LifecycleOwner) {
    }
    open fun onCreate(owner: LifecycleOwner) {
    }
    open fun onDestroy(owner: LifecycleOwner) {
    }
}
