package common

import o.LogHistory

/** Whether the on-screen debug log is shown (never in a release build). */
class SnackbarLogSettings(val isEnabled: Boolean)

/** The debug log entries to show on screen. */
class SnackbarLogProvider(private val history: LogHistory) {
    fun observeLogs(block: (List<LogHistory.Entry>) -> Unit) {
        history.observe(block)
    }
}
