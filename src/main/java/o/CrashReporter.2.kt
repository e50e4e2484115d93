/*
 * Once enabled, collects reported throwables. Each report adds its second argument to a weakly
 * keyed set. When ReportingSettings allows it, the throwable is also recorded and saved as a
 * CrashShield crash record. It is then passed to postCrash, which can rethrow it on the main
 * looper. Until enable is called, report does nothing.
 */
package o

import android.os.Handler
import android.os.Looper
import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {


    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun report(throwable: Throwable?, any: Any) {
        // Reports made before enable() are ignored completely, including tracking.
        if (!enabled) return
        trackedObjects.add(any)

        // Record and persist the throwable only when reporting is switched on
        if (ReportingSettings.isEnabled()) {
            ExceptionRecorder.record(throwable)
            CrashRecord.Factory.create(throwable, CrashRecord.Type.CrashShield).save()
        }

        postCrash(throwable)
    }

    @JvmStatic
    fun isTracked(any: Any): Boolean {
        return trackedObjects.contains(any)
    }

    private var enabled = false


    /**
     * Because the set is backed by a WeakHashMap, tracked objects can still be garbage collected,
     * and adding the same object twice keeps only one entry.
     */
    private val trackedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())


    @JvmStatic
    fun postCrash(throwable: Throwable?) {
        // As shown, shouldPost returns false, so this method returns here and posts nothing.
        if (!shouldPost()) {
            return
        }

        Handler(Looper.getMainLooper()).post(object: Runnable {
            override fun run() {
                if (isTracked(this)) {
                    return
                }
                try {
                    // The wrapped throwable is reported with this Runnable as the tracked object,
                    // so a later run returns early.
                    if (!isTracked(this)) {
                        try {
                            throw RuntimeException(throwable)

                        } catch (e: Throwable) {
                            report(e, this);
                        }
                    }
                } catch (e: Throwable) {
                    report(e, this)
                }
            }
        })
    }

    @JvmStatic
    fun shouldPost(): Boolean {
        return false
    }

}
