/*
 * Runs as a storage task that deletes one file through FileDeleter, wrapped in RetryPolicy, and
 * logs a maintainer warning instead when the file is null.
 */
package o

import java.io.File
import java.util.concurrent.TimeUnit

internal class FileWiper(
    val file: File?,
    val fileDeleter: FileDeleter,
    @JvmField val internalLogger: InternalLogger
) : StorageTask {
    override fun run() {
        file ?: run {
            internalLogger.log(
                InternalLogger.Level.WARN,
                InternalLogger.Target.MAINTAINER,
                { "Can't wipe data from a null directory" }
            )
            return
        }

        // Passes 3 and 500 ms converted to nanoseconds (500,000,000) to the retry helper, along
        // with the delete call.
        RetryPolicy.retry(MAX_RETRY, Companion.timeoutNanos, internalLogger) { fileDeleter.delete(file) }
    }

    companion object {
        private const val MAX_RETRY = 3
        private val timeoutNanos = TimeUnit.MILLISECONDS.toNanos(500L)
    }
}
