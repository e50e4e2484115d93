/*
 * Builds one UploadRequest from the injected providers and runs it on the shared executor.
 * schedule queues it after the request's own delay in milliseconds, and cancel removes the request
 * from the executor.
 */
package o

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DataUploadTask(
    color: TextColorProvider,
    auth: CustomTabAuthPolicy,
    code: RequestCodeProvider,
    messenger: Messenger,
    token: IdTokenProvider,
    tokenCreator: TokenCreator,
    private val executor: ScheduledThreadPoolExecutor,
    private val logger: InternalLogger
) : UploadJob {
    // The parameter between tokenCreator and logger keeps its default value
    private val request = UploadRequest(
        executor, color, auth, code,
        messenger, token, tokenCreator, logger = logger
    )

    override fun schedule() {
        ScheduledTasks.schedule(executor, "Data upload", request.delay, TimeUnit.MILLISECONDS, logger, request)
    }

    override fun cancel() {
        executor.remove(request)
    }
}
