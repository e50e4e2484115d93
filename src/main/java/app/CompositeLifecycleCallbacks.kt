/*
 * Forwards each lifecycle event to two held callbacks, one built for activities and one for
 * fragments, alongside the inherited base handling. For attach and every activity event the base
 * runs first, then first, then second; detach runs them in reverse so the base is torn down last.
 * Two instances are equal when both held callbacks are equal, so state kept in the base class does
 * not affect equality.
 */
package app

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

class CompositeLifecycleCallbacks(first: ActivityCallbacks, second: FragmentCallbacks) :
    LifecycleCallbacksBase(), LifecycleStrategy {

    /**
     * Builds both callbacks from the same telemetry flag, so the activity and fragment sides are
     * created with one shared setting; any handler not passed in falls back to its default
     * implementation.
     */
    constructor(
        isHighPerfTelemetryEnabled: Boolean,
        activityRemoteContext: ComponentHandler<Activity> = DefaultActivityHandler(),
        fragmentRemoteContext: ComponentHandler<Fragment> = DefaultFragmentHandler(),
        nativeFragmentRemoteContext: ComponentHandler<android.app.Fragment> = DefaultNativeFragmentHandler()
    ) : this(
        ActivityCallbacks(isHighPerfTelemetryEnabled, activityRemoteContext),
        FragmentCallbacks(
            isHighPerfTelemetryEnabled,
            fragmentRemoteContext,
            nativeFragmentRemoteContext
        )
    )

    /**
     * Exposed to Java as a plain public field rather than a getter, and compared directly by
     * equals and hashCode.
     */
    @JvmField
    val first = first

    @JvmField
    val second = second

    override fun onAttach(p0: CallbackHost, p1: Context) {
        super.onAttach(p0, p1)
        first.onAttach(p0, p1)
        second.onAttach(p0, p1)
    }

    /**
     * The two children detach before the base, the reverse of the order used in onAttach, so the
     * base is the last to be torn down.
     */
    override fun onDetach(p0: Context) {
        first.onDetach(p0)
        second.onDetach(p0)
        super.onDetach(p0)
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {
        super.onActivityCreated(p0, p1)
        first.onActivityCreated(p0, p1)
        second.onActivityCreated(p0, p1)
    }

    override fun onActivityStarted(p0: Activity) {
        super.onActivityStarted(p0)
        first.onActivityStarted(p0)
        second.onActivityStarted(p0)
    }

    override fun onActivityResumed(p0: Activity) {
        super.onActivityResumed(p0)
        first.onActivityResumed(p0)
        second.onActivityResumed(p0)
    }

    override fun onActivityPaused(p0: Activity) {
        super.onActivityPaused(p0)
        first.onActivityPaused(p0)
        second.onActivityPaused(p0)
    }

    override fun onActivityStopped(p0: Activity) {
        super.onActivityStopped(p0)
        first.onActivityStopped(p0)
        second.onActivityStopped(p0)
    }

    override fun onActivityDestroyed(p0: Activity) {
        super.onActivityDestroyed(p0)
        first.onActivityDestroyed(p0)
        second.onActivityDestroyed(p0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CompositeLifecycleCallbacks

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    /**
     * Mixes the two hashes with the usual multiplier 31, over the same two fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }
}
