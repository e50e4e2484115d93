package o;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;

/**
 * Task completion listener. It keeps the callbacks, the setIconSize instance and the activity so
 * they can be passed on when the task finishes.
 */
public final class setIconTintMode implements OnCompleteListener {
    private static int counterA = 0;
    private static int counterB = 1;

    public final Function0 onSuccess;
    public final setIconSize iconSize;
    public final Activity activity;
    public final Function0 onFailure;

    public setIconTintMode(Function0 onSuccess,
                           setIconSize iconSize,
                           Activity activity,
                           Function0 onFailure) {
        this.onSuccess = onSuccess;
        this.iconSize = iconSize;
        this.activity = activity;
        this.onFailure = onFailure;
    }

    /**
     * Runs once the Task completes, whether it succeeded, failed or was cancelled. It forwards all
     * four fields and the task to setIconSize.startReviewResultHandling.
     */
    @Override
    public final void onComplete(Task task) {
        int level1 = counterB + 81;
        counterA = level1 % 128;
        int minor1 = level1 % 2;

        setIconSize.startReviewResultHandling(
                this.onSuccess,
                this.iconSize,
                this.activity,
                this.onFailure,
                task);

        int level2 = counterA + 73;
        counterB = level2 % 128;
        int minor2 = level2 % 2;
    }
}
