/*
 * Runs submitted Runnables one at a time, in submission order, on any Executor. execute wraps each
 * runnable in a Task and queues it, starting it only when nothing is active. When a Task finishes,
 * even by throwing, it schedules the next queued one. The queue and activeTask are guarded by
 * lock.
 */
package app;

import o.SerialExecutor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutorImpl implements SerialExecutor {
    private Runnable activeTask;
    final Object lock;
    private final Executor executor;
    private final ArrayDeque<Task> queue;

    public SerialExecutorImpl(Executor executor) {
        this.executor = executor;
        this.queue = new ArrayDeque<>();
        this.lock = new Object();
    }

    @Override // app.SerialExecutor
    public void execute(Runnable r) {
        synchronized (this.lock) {
            this.queue.add(new Task(this, r));
            if (this.activeTask == null) {
                scheduleNext();
            }
        }
    }

    /**
     * Callers must hold lock. An empty queue sets activeTask to null, which lets the next execute
     * start its task immediately.
     */
    void scheduleNext() {
        Runnable r = this.queue.poll();
        this.activeTask = r;
        if (r != null) {
            this.executor.execute(this.activeTask);
        }
    }

    @Override // o.SerialExecutor
    public boolean isSerial() {
        return true;
    }

    /**
     * Tasks already handed to the executor have left the queue, so a single running task alone
     * gives false.
     */
    public boolean hasPendingTasks() {
        boolean hasPending;
        synchronized (this.lock) {
            hasPending = !this.queue.isEmpty();
        }
        return hasPending;
    }

    static class Task implements Runnable {
        final SerialExecutorImpl serializer;
        final Runnable delegate;

        Task(SerialExecutorImpl serializer, Runnable runnable) {
            this.serializer = serializer;
            this.delegate = runnable;
        }

        @Override // java.lang.Runnable
        public void run() {
            try {
                this.delegate.run();
            } finally {
                synchronized (this.serializer.lock) {
                    this.serializer.scheduleNext();
                }
            }
        }
    }
}
