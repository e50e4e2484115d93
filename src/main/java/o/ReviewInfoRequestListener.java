package o;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;

/**
 * Task completion listener. It keeps the callbacks, the review launcher and the activity so
 * they can be passed on when the task finishes.
 */
public final class ReviewInfoRequestListener implements OnCompleteListener<com.google.android.play.core.review.ReviewInfo> {
    private static int counterA = 0;
    private static int counterB = 1;

    public final Function0 onFailure;
    public final util.PlayReviewLauncher launcher;
    public final Activity activity;
    public final Function0 onSuccess;

    public ReviewInfoRequestListener(Function0 onFailure,
                                     util.PlayReviewLauncher launcher,
                                     Activity activity,
                                     Function0 onSuccess) {
        this.onFailure = onFailure;
        this.launcher = launcher;
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    /**
     * Runs once the Task completes, whether it succeeded, failed or was cancelled. It forwards all
     * four fields and the task to PlayReviewLauncher.startReviewResultHandling.
     */
    @Override
    public final void onComplete(Task task) {
        int level1 = counterB + 81;
        counterA = level1 % 128;

        util.PlayReviewLauncher.startReviewResultHandling(
                this.onFailure,
                this.launcher,
                this.activity,
                this.onSuccess,
                task);

        int level2 = counterA + 73;
        counterB = level2 % 128;
    }
}
