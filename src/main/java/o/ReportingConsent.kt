package o

import com.microsoft.appcenter.crashes.Crashes

/**
 * Whether the user lets the app report usage and crashes, as the start-up checks found it.
 */
object ReportingConsent {
    @Volatile
    private var reportingEnabled = false

    fun setReportingEnabled(enabled: Boolean) {
        reportingEnabled = enabled
    }

    fun setCrashReportingEnabled(enabled: Boolean) {
        Crashes.setEnabled(enabled)
    }

    fun isReportingEnabled(): Boolean = reportingEnabled
}
