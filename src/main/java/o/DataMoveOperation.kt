/*
 * Moves data between two directories by handing the move to the DataMover through TaskScheduler,
 * after checking both directories; if either is null, it only logs a maintainer warning and
 * schedules nothing.
 */
package o

import java.io.File
import java.util.concurrent.TimeUnit

class DataMoveOperation(
    val source: File?,
    val destination: File?,
    val synchronizer: DataMover,
    val logger: InternalLogger
) : DataOperation {

    companion object {
        /**
         * 500 ms in nanoseconds (500,000,000), passed to TaskScheduler together with the count 3.
         */
        private val delayNanos = TimeUnit.MILLISECONDS.toNanos(500)
    }

    override fun run() {
        if (source == null) {
            logger.log(
                InternalLogger.Level.WARN,
                InternalLogger.Target.MAINTAINER,
                { "Can't move data from a null directory" }
            )
        } else if (destination == null) {
            logger.log(
                InternalLogger.Level.WARN,
                InternalLogger.Target.MAINTAINER,
                { "Can't move data to a null directory" }
            )
        } else {
            TaskScheduler.schedule(
                3,
                DataMoveOperation.delayNanos,
                logger
            ) {
                // Both directories are smart-cast to non-null here because the branches above
                // caught null.
                synchronizer.moveData(
                    source,
                    destination
                )
            }
        }
    }
}
