package o

/**
 * Timestamp holder that bundles a POSIX time reading with the elapsed time
 * since the last NTP sync, if known.
 *
 * @property posixTimeMs The POSIX timestamp in milliseconds.
 * @property timeSinceLastNtpSyncMs The elapsed time (ms) since the last NTP sync, or null.
 */
data class KronosTime(
    val posixTimeMs: Long,
    private val timeSinceLastNtpSyncMs: Long?,
)
