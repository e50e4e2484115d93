package app

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps a failing helper from failing again: once a throwable is reported for an object, the
 * object is blocked and its calls do nothing.
 */
object CrashGuard {
    private val blocked = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun isBlocked(target: Any): Boolean = target in blocked

    fun report(throwable: Throwable, target: Any) {
        Log.w("CrashGuard", "${target.javaClass.simpleName} disabled", throwable)
        blocked += target
    }
}
