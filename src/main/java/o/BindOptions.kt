package o

import android.content.Context

// Only the flag is kept; the context and the period are checked but not stored.
class BindOptions(context: Context, enabled: Boolean = true, policy: RetentionPolicy.Period = RetentionPolicy.Period.ONE_WEEK) {
    @JvmField
    var enabled: Boolean
    init {
        this.enabled = enabled
    }
}
