package shared

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ActivityVisibilityTracker(private val listener: Listener) : Application.ActivityLifecycleCallbacks {

    /**
     * The number of started activities.
     */
    private val visibleCount = AtomicInteger(0)

    /**
     * The number of resumed activities.
     */
    private val backgroundCount = AtomicInteger(0)

    /**
     * Keeps track if the paused state was reported already or not.
     */
    private val backgroundSet = AtomicBoolean(true)

    /**
     * Keeps track if the hidden state was reported already or not.
     */
    private val visibilitySet = AtomicBoolean(true)


    override fun onActivityStarted(activity: Activity) {
        // Fires only on the 0-to-1 transition, and only once until onHidden re-arms visibilitySet.
        // When activity A hands over to B, B starts before A stops, so the count never reaches 0
        // and neither event fires.
        if (visibleCount.incrementAndGet() == 1 && visibilitySet.getAndSet(false)) {
            listener.onVisible()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Hidden is reported only after the paused state was reported, so there is no resumed
        // activity left.
        if (visibleCount.decrementAndGet() == 0 && backgroundSet.get()) {
            listener.onHidden()
            visibilitySet.set(true)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // The flag is cleared so onResumed fires once per foreground period.
        if (backgroundCount.incrementAndGet() == 1 && backgroundSet.getAndSet(false)) {
            listener.onResumed()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // getAndSet ensures onPaused fires once per onResumed.
        if (backgroundCount.decrementAndGet() == 0 && !backgroundSet.getAndSet(true)) {
            listener.onPaused()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // not needed
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // not needed
    }

    override fun onActivityDestroyed(activity: Activity) {
        // not needed
    }

    interface Listener {
        fun onHidden()

        fun onResumed()

        fun onVisible()

        fun onPaused()
    }
}
