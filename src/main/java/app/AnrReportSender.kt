/*
 * Loads stored ANR error reports, keeps the valid ones, sorts them and sends at most five to the
 * server. It calls upload on each sent report once the server replies with success. Only the first
 * call to initialize does any work: it sends pending reports when reporting is enabled and then
 * starts AnrWatcher. Every entry point returns early when CrashGuard suppresses this object, and
 * passes any Throwable to CrashGuard.reportCrash rather than letting it escape.
 */
package app

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException

object AnrReportSender {
    private val isStarted = AtomicBoolean(false)

    @JvmStatic
    fun initialize() {
        synchronized(AnrReportSender::class.java) {
            if (CrashGuard.isSuppressed(AnrReportSender::class.java)) {
                return
            }
            try {
                // The flag is set before any work, so later calls return even if reporting was
                // disabled or the first attempt threw.
                if (isStarted.getAndSet(true)) {
                    return
                }
                if (ReportingSettings.isReportingEnabled()) {
                    sendAnrReports()
                }
                // The watcher starts whether or not reporting is enabled.
                AnrWatcher.start()
            } catch (t: Throwable) {
                CrashGuard.reportCrash(t, AnrReportSender::class.java)
            }

        }
    }

    @JvmStatic
    fun sendAnrReports() {
        if (CrashGuard.isSuppressed(AnrReportSender::class.java)) {
            return
        }
        try {
            if (ReportingRestrictions.isDisabled()) {
                return
            }

            val localFiles = ReportStorage.reportFiles()
            val errorReports = ArrayList<ErrorReport>(localFiles.size)
            for (file in localFiles) {
                errorReports.add(ErrorReport.Factory.fromFile(file))
            }

            val validReports = ArrayList<ErrorReport>()
            for (report in errorReports) {
                if (report.isValid()) {
                    validReports.add(report)
                }
            }

            val sorted = validReports.sortedWith(Comparator { o1, o2 -> compareReports(o1, o2) })
            // At most five reports are sent at once.
            val limitedReports = JSONArray()
            for (i in 0 until minOf(sorted.size, 5)) {
                limitedReports.put(sorted[i])
            }

            // The callback gets the same first five sorted reports that went into the array; for
            // example, with six valid reports the sixth is neither sent nor uploaded here.
            ReportStorage.send("anr_reports", limitedReports) { response ->
                sendReportsIfSuccessful(
                    sorted.take(5),
                    response
                )
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, AnrReportSender::class.java)
        }

    }

    /**
     * Returns 0 on suppression or a failing compare, so such pairs count as equal and sorting
     * still finishes.
     */
    private fun compareReports(o1: ErrorReport, o2: ErrorReport): Int {
        if (CrashGuard.isSuppressed(AnrReportSender::class.java)) {
            return 0
        }
        try {
            return o1.compare(o2)
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, AnrReportSender::class.java)
            return 0
        }

    }

    private fun sendReportsIfSuccessful(
        crashReports: List<ErrorReport>,
        response: ServerResponse
    ) {
        if (CrashGuard.isSuppressed(AnrReportSender::class.java)) {
            return
        }
        try {
            try {
                // Upload happens only with no error and a success value of true; a missing success
                // key throws a JSONException, which is ignored, so nothing is uploaded.
                if (response.error() == null) {
                    val responseJson = response.responseJson()
                    if (responseJson?.getBoolean("success") == true) {
                        for (crashReport in crashReports) {
                            crashReport.upload()
                        }
                    }
                }
            } catch (e: JSONException) {
            }

        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, AnrReportSender::class.java)
        }

    }
}
