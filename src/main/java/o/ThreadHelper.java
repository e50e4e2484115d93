/*
 * Builds single-thread executors whose threads run at Thread.MAX_PRIORITY and exit after 15 idle
 * seconds. Also returns a Handler on the main looper, which is asynchronous from API 28 on.
 */
package o;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadHelper {

    public static ThreadPoolExecutor newNamedExecutor(String name) {
        final ThreadFactory threadFactory = runnable -> newThread(name, runnable);
        // Core 0, maximum 1 and an unbounded queue keep tasks serialized on at most one thread.
        final ThreadPoolExecutor result = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(), threadFactory);
        result.allowCoreThreadTimeOut(true);
        return result;
    }

    static Thread newThread(final String name, final Runnable r) {
        Thread t = new Thread(r, name);
        t.setPriority(Thread.MAX_PRIORITY);
        return t;
    }

    public static Handler mainHandler() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28.create(Looper.getMainLooper());
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Reached only after the SDK check passes, since Handler.createAsync exists from API 28. Its
     * messages are not held back by synchronization barriers.
     */
    static class Api28 {

        public static Handler create(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
