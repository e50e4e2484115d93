package o

import java.io.File

/**
 * A [StatsCallback] that ignores every notification.
 */
class FileStatsListener : StatsCallback{
    /**
     * Both overrides are empty, so stats and completion states are never acted on.
     */
    override fun onFileStats(file: File, listener: StatsListener) {
    }

    override fun onStatsCompleted(file: File, state: RequestState) {
    }
}
