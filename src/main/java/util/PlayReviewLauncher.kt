/*
 * Runs the in-app review sequence: it asks the ReviewManager for review info, then launches the
 * review flow on the given activity, and reports the outcome through the success and failure
 * callbacks. The companion's static entry points take each completed task together with the
 * callbacks and the launcher, so the second step reaches the manager through the launcher's own
 * reviewManager.
 */
package util

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class PlayReviewLauncher(
    private val reviewManager: ReviewManager,
) : ReviewLauncher {
    override fun requestReview(
        activity: Activity,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        val reviewFlow = reviewManager.requestReviewFlow()
        reviewFlow.addOnCompleteListener(o.ReviewInfoRequestListener(onFailure, this, activity, onSuccess))
    }

    companion object {
        // Called once the review info request has completed.
        @JvmStatic
        fun startReviewResultHandling(
            onFailure: () -> Unit,
            launcher: PlayReviewLauncher,
            activity: Activity,
            onSuccess: () -> Unit,
            request: Task<*>
        ): Unit = handleReviewResult(onFailure, launcher, activity, onSuccess, request)

        private fun handleReviewResult(
            onFailure: () -> Unit,
            launcher: PlayReviewLauncher,
            activity: Activity,
            onSuccess: () -> Unit,
            request: Task<*>
        ) {
            // A failed info request ends here with onFailure, before any flow is launched.
            if (!request.isSuccessful) {
                onFailure()

                return
            }

            // A successful request with a null result returns without running either callback.
            val reviewInfo = request.result as ReviewInfo? ?: return
            val flow = launcher.reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener(o.ReviewFlowListener(onSuccess, onFailure))
        }

        private fun onTaskComplete(
            onSuccess: () -> Unit,
            onFailure: () -> Unit,
            flow: Task<*>
        ) {
            // The flow task's success decides the callback, and exactly one of the two runs.
            if (flow.isSuccessful) {
                onSuccess()
            } else {
                onFailure()
            }
        }

        // Called once the review flow has completed.
        @JvmStatic
        fun handleCompletion(
            onSuccess: () -> Unit,
            onFailure: () -> Unit,
            flow: Task<*>
        ): Unit = onTaskComplete(onSuccess, onFailure, flow)
    }
}
