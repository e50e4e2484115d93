/*
 * Sends every activity created after registration to ActivityTracker.track through one lifecycle
 * callback on the Application.
 */
package app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import java.util.concurrent.atomic.AtomicBoolean

object ActivityLifecycleHook {

    private val registered = AtomicBoolean(false)

    // Installs the lifecycle callbacks only once per process.
    @JvmStatic
    fun register(context: Context) {
        // getAndSet flips the flag atomically, so of concurrent or repeated callers only the first
        // goes on to register.
        if (registered.getAndSet(true)) return
        (context.applicationContext!! as Application)
            .registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }

    class LifecycleCallbacks : ActivityLifecycleCallbacksAdapter() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ActivityTracker.track(activity)
        }
    }
}
