/*
 * Runs WorkManager inside Robolectric on a single-thread executor, polling work state and pumping
 * the main looper between polls. One test schedules a push job through AirshipJobScheduler and
 * waits for its unique work to succeed. The other expects WorkScheduler.cancelWork to leave one
 * new GlassboxWorkTag worker, which is retried until AppInitializer.start runs and then succeeds.
 */
package sdk

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.AppInitializer
import o.AirshipJobScheduler
import o.ConfigInstance
import o.JobInfo
import o.WorkScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** The session-recording SDK's worker under the host's WorkManager: retried until the SDK is started, then done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecordingWorkerTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun runOnce(): WorkInfo {
        val scheduler = WorkScheduler(context)
        // Records the ids already under the tag, so the poll sees only the work created by this
        // call. Otherwise the second call would also see the first call's work.
        val before = scheduler.workManager.getWorkInfosByTag("GlassboxWorkTag").get().map { it.id }.toSet()
        scheduler.cancelWork()
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // single throws unless exactly one new work item exists under the tag.
            val info = scheduler.workManager.getWorkInfosByTag("GlassboxWorkTag").get().single { it.id !in before }
            // && binds tighter than ||, so this stops on a retry, when the work finishes, or after
            // 10 s. On a timeout it still returns the last info, and the caller's state assert
            // reports it.
            if (info.runAttemptCount > 0 && info.state == WorkInfo.State.ENQUEUED || info.state.isFinished || System.currentTimeMillis() > end) return info
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * getInstance throws IllegalStateException when WorkManager has not been initialised. In that
     * case it is initialised here with a single-thread executor.
     */
    private fun initWorkManager() = try {
        WorkManager.getInstance(context)
    } catch (notYet: IllegalStateException) {
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
    }

    /** The push SDK's job goes to WorkManager as its worker, tagged, with the job in its input, and runs. */
    @Test
    fun pushSdkJobRunsAsItsWorker() {
        initWorkManager()
        // The unique work is looked up below as push:ACTION_UPDATE_CHANNEL, built from this job's
        // first two values.
        val job = JobInfo("push", "ACTION_UPDATE_CHANNEL", "{}", 0, 10_000, false)
        AirshipJobScheduler().schedule(context, job, 0)
        val work = WorkManager.getInstance(context)
        val end = System.currentTimeMillis() + 10_000
        var info = work.getWorkInfosForUniqueWork("push:ACTION_UPDATE_CHANNEL").get().single()
        // Polls until the work reaches a finished state or 10 s pass. The looper is idled each
        // round so queued callbacks run.
        while (!info.state.isFinished && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
            info = work.getWorkInfosForUniqueWork("push:ACTION_UPDATE_CHANNEL").get().single()
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // The work must carry the "airship" tag besides its unique name.
        assertTrue(info.tags.contains("airship"))
    }

    @Test
    fun workerRetriesUntilTheSdkIsStartedThenSucceeds() {
        initWorkManager()

        val early = runOnce()
        assertEquals(WorkInfo.State.ENQUEUED, early.state)
        // At least one attempt has run and the work is enqueued again, which means it asked to be
        // retried.
        assertTrue(early.runAttemptCount >= 1)

        AppInitializer.start(ConfigInstance.Builder.create().setApplicationContext(context).setReportUrl("http://localhost/report").setAppId("0").build())
        // The same kind of new work now succeeds once the SDK has been started.
        assertEquals(WorkInfo.State.SUCCEEDED, runOnce().state)
    }
}
