/*
 * Adapts an ExecutorService to the ScheduledExecutorService interface. The scheduled service only
 * fires timers, and each timer callback hands the real work to the executor, so task bodies run on
 * executor threads. Plain submissions and lifecycle queries go straight to the executor. Each
 * schedule method wraps the timer's future in a getRequiresCharging, whose Stub is given the
 * result or the exception of the work.
 */
package o;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A ScheduledExecutorService that runs its tasks on an ExecutorService and uses
 * a ScheduledExecutorService only to time them. Shutting down is not allowed.
 */
public class setExecutionWindow implements ScheduledExecutorService {

    /**
     * Runs every task body, whether submitted directly or fired by a timer.
     */
    private final ExecutorService executor;
    /**
     * Used only for delays and periods, never to run a command itself.
     */
    private final ScheduledExecutorService scheduled;

    public setExecutionWindow(ExecutorService executor, ScheduledExecutorService scheduled) {
        this.executor = executor;
        this.scheduled = scheduled;
    }

    @Override
    public void shutdown() {
        // Lifecycle stays with the services passed in, and the queries below report only the
        // executor's state, not the timer service's.
        throw new UnsupportedOperationException("Shutting down is not allowed.");
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException("Shutting down is not allowed.");
    }

    @Override
    public boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return executor.submit(task, result);
    }

    @Override
    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return executor.invokeAll(tasks);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return executor.invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws ExecutionException, InterruptedException {
        return executor.invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return executor.invokeAny(tasks, timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // getRequiresCharging is built from a function that receives its Stub and starts the
        // timer. The timer callback only posts the command to the executor, so a slow command does
        // not hold the timer thread.
        return new getRequiresCharging<>((stub) -> scheduled.schedule(() -> runAndComplete(command, stub), delay, unit));
    }

    /**
     * Success completes the stub with null. Only Exception is caught, so an Error thrown by the
     * command reaches neither stub method.
     */
    void runAndComplete(Runnable command, getRequiresCharging.Stub stub) {
        executor.execute(() -> {
            try {
                command.run();
                stub.set(null);
            } catch (Exception e) {
                stub.IPackageStatsObserver(e);
            }
        });
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return new getRequiresCharging<>((stub) -> scheduled.schedule(() -> callAndComplete(callable, stub), delay, unit));
    }

    /**
     * The timer callable returns the executor's Future, so the timer's own future carries that
     * Future rather than the value. The value itself reaches the caller through stub.set.
     */
    Future callAndComplete(Callable callable, getRequiresCharging.Stub stub) throws Exception {
        return executor.submit(() -> {
            try {
                Object result = callable.call();
                stub.set(result);

            } catch (Exception e) {
                stub.IPackageStatsObserver(e);
            }
        });
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        // The rethrow happens inside the executor task, not in the timer callback, after the stub
        // has been given the exception.
        return new getRequiresCharging<>((stub) -> scheduled.scheduleAtFixedRate(() -> executor.execute(() -> {
            try {
                command.run();
            } catch (Exception e) {
                stub.IPackageStatsObserver(e);
                throw e;
            }
        }), initialDelay, period, unit));
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return new getRequiresCharging<>((stub) -> scheduleFixedDelay(command, initialDelay, delay, unit, stub));
    }

    /**
     * The delay is counted from when each timer callback returns, which happens right after the
     * command is posted and not after it finishes. On a multi-threaded executor, runs can
     * therefore overlap.
     */
    ScheduledFuture scheduleFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit, getRequiresCharging.Stub stub) {
        return scheduled.scheduleWithFixedDelay(() -> executor.execute(() -> {
            try {
                command.run();
            } catch (Exception e) {
                stub.IPackageStatsObserver(e);
            }
        }), initialDelay, delay, unit);
    }
}
