/*
 * A ThreadPoolExecutor capped at one worker, with core size zero, so an idle worker ends after 30
 * units of the given time unit.
 */
package internal;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleThreadPoolExecutor extends ThreadPoolExecutor {
    public SingleThreadPoolExecutor(FirebaseAnalytics analytics, int corePoolSize, int maximumPoolSize, long keepAliveTimeout, TimeUnit timeUnit, BlockingQueue<Runnable> queue) {
        super(0, 1, 30, timeUnit,queue);
    }
}
