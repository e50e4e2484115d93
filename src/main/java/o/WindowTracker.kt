/*
 * Tracks windows from resumed activities and from WindowsListener calls, and forwards each
 * addition or removal to a delegate. An activity's window is added on resume and removed on pause.
 * For a HostActivity, a FragmentWindowTracker built with this object is registered for fragment
 * callbacks, including those of child fragments. Windows are stored as WeakHashMap keys, so an
 * entry is dropped once its window is no longer reachable elsewhere.
 */
package o

import android.app.Activity
import android.os.Bundle
import android.view.Window
import java.util.WeakHashMap

class WindowTracker(private val delegate: WindowsListener) :
    LifecycleCallbacks,
    WindowsListener {
    private val windows = WeakHashMap<Window, Any?>()
    public override fun onWindowsAdded(windows: List<Window>) {
        for (w in windows) {
            this.windows[w] = null
        }
        delegate.onWindowsAdded(windows)
    }

    public override fun onWindowsRemoved(windows: List<Window>) {
        for (w in windows) {
            this.windows.remove(w)
        }
        delegate.onWindowsRemoved(windows)
    }

    public override fun getWindows(): List<Window> {
        // Returns a new list of the current keys; WeakHashMap does not define their order.
        return windows.keys.toList()
    }

    public override fun onActivityStarted(activity: Activity) {}
    public override fun onActivityStopped(activity: Activity) {}
    public override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    public override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is HostActivity) {
            val holder = FragmentWindowTracker(this)
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                holder,
                true
            )
        }
    }

    public override fun onActivityResumed(activity: Activity) {
        val window = activity.window
        if (window != null) {
            // A window that is already present still appears only once in the map, but the
            // delegate is notified again on every resume.
            windows[window] = null
            delegate.onWindowsAdded(listOf(window))
        }
    }

    public override fun onActivityPaused(activity: Activity) {
        val window = activity.window
        if (window != null) {
            windows.remove(window)
            delegate.onWindowsRemoved(listOf(window))
        }
    }

    public override fun onActivityDestroyed(activity: Activity) {}
}
