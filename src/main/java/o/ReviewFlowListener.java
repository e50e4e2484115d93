/*
 * Passes a completed Play Tasks result, together with the two functions given at construction, to
 * PlayReviewLauncher.handleCompletion, which decides what runs. The listener keeps no other state.
 */
package o;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;

/**
 * Task listener that holds a success and a failure function.
 */
public final class ReviewFlowListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    public ReviewFlowListener(Function0 onSuccess, Function0 onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    public final Function0 onSuccess;
    public final Function0 onFailure;
    @Override
    public final void onComplete(Task task) {
        util.PlayReviewLauncher.handleCompletion(this.onSuccess, this.onFailure, task);
    }
}
