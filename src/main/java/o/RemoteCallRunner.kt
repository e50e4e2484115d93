/*
 * Runs a remote call and then its completion step, with the progress value set true around them,
 * but only when the controller's flag check for the feature passes. Any failure goes through
 * errorCall, which may replace or drop it before it is reported.
 */
package o

import java.util.concurrent.CancellationException

internal class RemoteCallRunner(
    private val controller: FeatureController,
    private val feature: Feature,
    private val remoteCall: suspend () -> Unit,
    private val onComplete: suspend () -> Unit,
    private val errorCall: suspend (error: Throwable) -> Throwable?,
    private val silent: Boolean
) {

    suspend operator fun invoke() {
        if (controller.awaitFlag(feature)) {
            controller.progress().setValue(true)
            val error = runCatching {
                remoteCall()
                onComplete()
            }.exceptionOrNull()
            if (error != null) {
                val throwable = errorCall(error)
                // No error event is sent if errorCall returns null, if the runner is silent, or if
                // the error is a cancellation. Progress is cleared in both branches.
                if (throwable != null && !silent && throwable !is CancellationException) {
                    controller.errorEvents().setValue(ErrorEvent(throwable))
                }
                controller.progress().setValue(false)
            } else {
                controller.progress().setValue(false)
            }
        }
    }
}
