/*
 * Runs Callables on executors in three ways. submitWithTimeout blocks the caller until a deadline.
 * executeWithCallback runs work on an executor and posts the result to the Handler from
 * HandlerProvider. createPriorityExecutor builds a one-thread pool whose threads apply an Android
 * process priority before running their task.
 */
package o;

import android.os.Handler;

import androidx.core.util.Consumer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class ExecutorUtils {


    /**
     * A failure inside the task comes back as a RuntimeException that wraps the
     * ExecutionException. Running past timeoutMillis surfaces as an InterruptedException with
     * message "timeout", so by type alone a timeout looks like a real interrupt. Nothing here
     * cancels the Future, so on timeout the task itself keeps running on the executor.
     */
    static <T> T submitWithTimeout(ExecutorService executor, Callable<T> task, int timeoutMillis) throws InterruptedException {
        final Future<T> future = executor.submit(task);
        try {
            return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
    }

    static <T> void executeWithCallback(Executor executor, Callable<T> task, Consumer<T> callback) {
        executor.execute(new CallbackTask<>(HandlerProvider.getHandler(), task, callback));
    }

    /**
     * Calls the callable on the executor's thread, then delivers the outcome to the callback on
     * the handler's thread.
     */
    static class CallbackTask<T> implements Runnable {

        private Handler handler;
        private Callable<T> callable;
        private Consumer<T> callback;

        CallbackTask(Handler handler, Callable<T> callable, Consumer<T> callback) {
            this.callable = callable;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            // Any exception from the callable is swallowed and result stays null. The callback
            // still runs, and it cannot tell a failure apart from a genuine null result.
            T result = null;
            try {
                result = callable.call();
            } catch (Exception e) {
            }
            // Copied into locals so the posted Runnable captures these values.
            Consumer<T> localCallback = this.callback;
            T localResult = result;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    localCallback.accept(localResult);
                }
            });
        }
    }

    /**
     * Core size 0, maximum 1 and an unbounded deque mean tasks run one after another on at most
     * one thread, because the queue never rejects and so never forces growth.
     * allowCoreThreadTimeOut(true) throws IllegalArgumentException unless poolKeepAliveInMillis is
     * greater than zero.
     */
    static ThreadPoolExecutor createPriorityExecutor(String threadNamePrefix, int priority, int poolKeepAliveInMillis) {
        final PriorityThreadFactory factory = new PriorityThreadFactory(threadNamePrefix, priority);
        final ThreadPoolExecutor result= new ThreadPoolExecutor(0, 1, poolKeepAliveInMillis,
                TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), factory);
        result.allowCoreThreadTimeOut(true);
        return result;
    }

    static class PriorityThreadFactory implements ThreadFactory {

        private String name;
        private int priority;

        PriorityThreadFactory(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new PriorityThread(r, name, priority);
        }

        static class PriorityThread extends Thread {
            private final int threadPriority;

            PriorityThread(Runnable r, String name, int priority) {
                super(r, name);
                threadPriority = priority;
            }

            /**
             * android.os.Process.setThreadPriority(int) acts on the calling thread. It is
             * therefore called here, inside the new thread, before the task runs.
             */
            @Override
            public void run() {
                android.os.Process.setThreadPriority(threadPriority);
                super.run();
            }
        }
    }
}
