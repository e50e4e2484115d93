package o

import android.os.PowerManager

import java.util.WeakHashMap

// Tags of wake locks, held weakly so that dropped locks can be collected.
internal object WakeLockRegistry {
    /**
     * An entry vanishes once its lock is otherwise unreachable, so a lookup can miss.
     */
    public val tags: WeakHashMap<PowerManager.WakeLock, String> = WeakHashMap()
}
