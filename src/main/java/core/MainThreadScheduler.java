package core;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScheduler implements DelayedScheduler {
    /**
     * Bound to the main looper, so every scheduled runnable runs on the UI thread.
     */
    private final Handler handler = HandlerFactory.create(Looper.getMainLooper());

    @Override
    public void scheduleDelayed(long delayMillis, Runnable runnable) {
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
