/*
 * Writes Android log entries under a fixed tag, gated by a per-priority predicate; a throwable's
 * stack trace follows as a second entry.
 */
package o

import android.util.Log

/**
 * The default predicate admits every priority.
 */
class AppLinks(@JvmField val tag: String, @JvmField val error: (Int) -> Boolean = { true }) {
    fun isLoggable(priority: Int) = error(priority)

    fun log(priority: Int, msg: String, tr: Throwable?) {
        if (!isLoggable(priority)) return
        val tag = resolveTag()
        Log.println(priority, tag, msg)
        tr?.run { Log.println(priority, tag, Log.getStackTraceString(this)) }
    }

    private fun resolveTag(): String {
        tag.length
        return tag
    }

    companion object

}
