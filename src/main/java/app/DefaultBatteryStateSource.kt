package app

import android.content.Context

/**
 * Default implementation that reports a default [BatteryState] and ignores the given context.
 */
class DefaultBatteryStateSource : BatteryStateSource {

    /**
     * Always a fresh all-default state: level -1, not charging, not present.
     */
    override fun currentState(): BatteryState = BatteryState()
    
    override fun diagnostic(context: Context) { /* no-op */ }
    
    override fun stop(context: Context) { /* no-op */ }
}
