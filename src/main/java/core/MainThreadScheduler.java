/*
 * Runs WorkManager's delayed runnables on the main thread through an asynchronous Handler, whose
 * messages are not held back by sync barriers. Cancelling removes any pending posts of that
 * runnable.
 */
package core;

import android.os.Handler;
import android.os.Looper;
import androidx.core.os.HandlerCompat;
import androidx.work.RunnableScheduler;

public class MainThreadScheduler implements RunnableScheduler {
    private final Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());

    @Override
    public void scheduleWithDelay(long delayMillis, Runnable runnable) {
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
