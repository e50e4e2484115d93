/*
 * Runs Runnables on a pool of three scheduler threads and tracks them in three tables: one-shot
 * futures per TaskType, fixed-delay repeating wrappers per TaskType, and capped lists of futures
 * per TaskGroup. Scheduling under a key whose earlier task is unfinished throws
 * TaskScheduledException unless rescheduling cancels it first, and done entries are dropped when a
 * key is checked or waited on. Lifecycle callbacks cancel tasks in bulk, sparing persistent types
 * when the agent stops, while foreground callbacks cancel non-sync repeating tasks and later
 * reschedule them from their saved delays.
 */
package o;

import com.soltefen.mobile.tasks.TaskScheduledException;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class ScheduledTaskManager implements TaskScheduler, TaskHost.Scheduling, TaskHost.Lifecycle, Closeable {
    public static final DatabaseHolder LOG = LoggerFactory.create(ScheduledTaskManager.class);
    public final Map<TaskScheduler.TaskType, RepeatingTask> repeatingTasks;
    /**
     * Synchronized because waitForTask removes entries from pool threads while callers schedule
     * and cancel.
     */
    public final Map<TaskScheduler.TaskType, ScheduledFuture<?>> scheduledTasks;
    /**
     * Only scheduleBounded and cancelBoundedTasks touch this map, both inside synchronized(this).
     */
    public final Map<TaskScheduler.TaskGroup, List<ScheduledFuture<?>>> boundedTasks;
    public final ScheduledExecutorService executor;

    public ScheduledTaskManager() {
        this(new ScheduledThreadPoolExecutor(3, new GlassboxThreadFactory()));
    }

    /**
     * Creates a scheduler running its tasks on the given executor.
     *
     * @param executor The scheduler thread pool executor task shall run on; its maximum pool size is set to 3.
     */
    public ScheduledTaskManager(ScheduledThreadPoolExecutor executor) {
        // The pool's maximum is set to 3 whatever the caller had configured.
        executor.setMaximumPoolSize(3);
        this.executor = executor;
        this.scheduledTasks = Collections.synchronizedMap(new EnumMap<TaskScheduler.TaskType, ScheduledFuture<?>>(TaskScheduler.TaskType.class));
        this.boundedTasks = new EnumMap<>(TaskScheduler.TaskGroup.class);
        this.repeatingTasks = new EnumMap<>(TaskScheduler.TaskType.class);
    }

    /**
     * Waits on each key's one-shot future in order, up to timeout seconds per key or without limit
     * for -1; keys with no entry are skipped. The first failure or timeout is logged and ends the
     * whole loop, so later keys are not waited on, and no entries are removed here.
     */
    @Override
    public void waitForTasks(long timeout, TaskScheduler.TaskType... keys){
        try {
            for (TaskScheduler.TaskType key : keys) {
                Future<?> value = scheduledTasks.get(key);
                if (value != null) {
                    if (timeout != -1) {
                        value.get(timeout, TimeUnit.SECONDS);
                    } else {
                        value.get();
                    }
                }
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e){
            LOG.log('e', "Exception when waiting for task to complete", e);
        }
    }

    /**
     * With allowRescheduling, any one-shot and repeating task under the token is cancelled first;
     * otherwise an unfinished one-shot task makes checkNotRunning throw. With sync the caller
     * blocks for up to synctimeout seconds, whatever unit is, or without limit for -1.
     */
    @Override
    public void scheduleFull(Runnable runnable, TaskScheduler.TaskType token, boolean allowRescheduling, long delay, boolean sync, TimeUnit unit, long synctimeout) throws TaskScheduledException {
        if (allowRescheduling) {
            cancelTask(token);
        }
        checkNotRunning(token);
        ScheduledFuture<?> future = executor.schedule(runnable, delay, unit);
        scheduledTasks.put(token, future);
        if (sync) {
            waitForTask(token, future, synctimeout);
        }

    }

    /**
     * Submits the wrapper with no delay and never records it; on a pool thread it first blocks
     * without limit until the token's pending one-shot task finishes, so runnable runs after it,
     * and that wait occupies one of the three threads.
     */
    @Override
    public void scheduleOnce(final Runnable runnable, final TaskScheduler.TaskType stub){
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                Future<?> future = scheduledTasks.get(stub);
                if (future != null && !future.isDone()) {
                    waitForTask(stub, future, -1);
                }

                runnable.run();
            }
        }, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * A non-blocking one-shot in milliseconds; the -1 timeout goes unused because sync is false.
     */
    @Override
    public void scheduleTask(Runnable task, TaskScheduler.TaskType taskToken, boolean reschedule, long initialDelay) throws TaskScheduledException {
        scheduleFull(task, taskToken, reschedule, initialDelay, false, TimeUnit.MILLISECONDS, -1);
    }

    /**
     * cancel(false) lets a task that has already started run to its end; the entries are removed
     * from both tables either way.
     */
    @Override
    public void cancelTask(TaskScheduler.TaskType taskToken) {
        ScheduledFuture<?> future = scheduledTasks.get(taskToken);
        if (future != null) {
            if (!future.isDone()) {
                LOG.log('d', "Removing running task %s", taskToken);
                future.cancel(false);
            }
            scheduledTasks.remove(taskToken);
        }
        RepeatingTask repeatingTask = repeatingTasks.get(taskToken);
        if (repeatingTask != null) {
            LOG.log('d', "Removing repeatable task %s", taskToken);
            repeatingTask.cancel();
            repeatingTasks.remove(taskToken);
        }

    }

    /**
     * An existing repeating task is replaced only when reschedule is set, and then interrupted via
     * cancel(true); otherwise one still scheduled makes checkRepeatingNotRunning throw. Both
     * delays are milliseconds, the gap counted from the end of one run to the start of the next.
     */
    public void scheduleRepeatingTask(Runnable task, TaskScheduler.TaskType taskToken, long initialDelay, long delay, boolean reschedule) throws TaskScheduledException {
        if (reschedule) {
            // try to cancel if scheduled already
            RepeatingTask repeatingTask = repeatingTasks.remove(taskToken);
            if (repeatingTask != null) {
                ScheduledFuture<?> future = RepeatingTask.getFutureOf(repeatingTask);
                future.cancel(true);
            }
        }
        checkRepeatingNotRunning(taskToken);
        ScheduledFuture<?> future = executor.scheduleWithFixedDelay(task, initialDelay, delay, TimeUnit.MILLISECONDS);
        repeatingTasks.put(taskToken, new RepeatingTask(task, future, initialDelay, delay));
    }

    /**
     * Arguments are forwarded crosswise: the value named delay becomes the first delay and
     * initialDelay becomes the gap. resumeTask passes initialDelay then delay, so a resumed task
     * keeps its original first delay and gap.
     */
    @Override
    public void scheduleRepeating(Runnable task, TaskScheduler.TaskType taskToken, long delay, long initialDelay) throws TaskScheduledException {
        scheduleRepeatingTask(task, taskToken, delay, initialDelay, false);
    }

    /**
     * Schedules a task within a bounded task group.
     *
     * @param task  The task to execute.
     * @param group The task group.
     * @param delay The delay to execute task in.
     * @param unit  Delay unit.
     */
    @Override
    public void scheduleBounded(Runnable task, TaskScheduler.TaskGroup group, long delay, TimeUnit unit) throws TaskScheduledException {
        synchronized (this) {
            List<ScheduledFuture<?>> futures = boundedTasks.get(group);
            // A group with no list yet starts empty; group.code is both the initial capacity and
            // the cap on unfinished tasks.
            if (futures == null) {
                futures = new ArrayList<>(group.code);
            }
            // Finished futures are pruned first so only unfinished ones count toward the cap.
            Iterator<ScheduledFuture<?>> it = futures.iterator();
            while (it.hasNext()) {
                ScheduledFuture<?> future = it.next();
                if (future.isDone()) {
                    it.remove();
                }
            }
            // Example: with code 2 and two futures pending, a third call throws; once one
            // completes it is pruned above and the next call succeeds.
            if (futures.size() == group.code) {
                throw new TaskScheduledException(group);
            }
            futures.add(executor.schedule(task, delay, unit));
            boundedTasks.put(group, futures);
        }
    }

    /**
     * Cancels every TaskType, persistent ones included, and every bounded group.
     */
    @Override
    public void onWorkCompleted() {
        LOG.log('i', "On worked completed. stopping all tasks");
        cancelAllTasks(true);
    }

    /**
     * Persistent TaskTypes survive; all other one-shot and repeating tasks and all bounded groups
     * are cancelled.
     */
    @Override
    public void onAgentStopped() {
        LOG.log('i', "On agent stopped. stopping all tasks which are not sdk critical");
        cancelAllTasks(false);
    }

    /**
     * Reschedules each non-sync type that still has a repeating wrapper, such as those
     * onEnterForeground cancelled; a failure for one type is logged and the loop moves on.
     */
    @Override
    public void onExitForeground(Object reference) {
        for (TaskScheduler.TaskType taskType : TaskScheduler.TaskType.values()) {
            if (!taskType.sync && repeatingTasks.containsKey(taskType)) {
                LOG.log('d', "resuming task %s", taskType);
                try {
                    resumeTask(taskType);
                } catch (Exception e) {
                    LOG.log('e', "Could not resume task %s after application entered foreground", taskType);
                }
            }
        }
    }

    @Override
    public void onEnterForeground(Object reference) {
        LOG.log('i', "On application enter foreground, suspending needed tasks");
        // cancelRepeating stops each future but keeps its wrapper in the map, which is what lets
        // resumeTask later find the task and its delays.
        Set<TaskScheduler.TaskType> tokens = repeatingTasks.keySet();
        for (TaskScheduler.TaskType type : tokens) {
            if (!type.sync) {
                LOG.log('d', "Suspending task %s", type);
                cancelRepeating(type);
            }
        }
    }

    @Override
    public void close() {
        executor.shutdown();
    }

    /**
     * Throws while the key's future is pending; a done entry, whether finished, failed or
     * cancelled, is removed so a new one can be stored.
     */
    public final void checkNotRunning(TaskScheduler.TaskType taskType) throws TaskScheduledException {
        ScheduledFuture<?> scheduledFuture = scheduledTasks.get(taskType);
        if (scheduledFuture == null) {
            return;
        }
        if (!scheduledFuture.isDone()) {
            throw new TaskScheduledException(taskType);
        }
        scheduledTasks.remove(taskType);
    }

    /**
     * Same timeout rule as waitForTasks: -1 waits indefinitely, otherwise seconds. The entry, if it
     * still holds this future, is removed on success, failure, cancellation or timeout alike.
     */
    public final void waitForTask(TaskScheduler.TaskType taskToken, Future<?> future, long syncTimeout) {
        try {
            if (syncTimeout != -1) {
                future.get(syncTimeout, TimeUnit.SECONDS);
            } else {
                future.get();
            }
        } catch (TimeoutException | InterruptedException | ExecutionException | CancellationException e) {
            LOG.log('s', "Wait for task %s to complete failed due to exception", e, taskToken.name());
        } finally {
            // Locking the synchronized map itself makes the comparison and removal one step
            // against other calls on the map.
            synchronized (scheduledTasks) {
                if (scheduledTasks.get(taskToken) == future) {
                    scheduledTasks.remove(taskToken);
                }
            }
        }
    }

    /**
     * cancel(false) leaves running bounded tasks to finish; each group's list is dropped, so its
     * count of unfinished tasks restarts at zero.
     */
    public final void cancelBoundedTasks() {
        synchronized (this) {
            for (TaskScheduler.TaskGroup taskGroup : TaskScheduler.TaskGroup.values()) {
                List<ScheduledFuture<?>> futures = boundedTasks.get(taskGroup);
                if (futures != null) {
                    LOG.log('d', "Removing bounded tasks %s", taskGroup);
                    for (ScheduledFuture<?> scheduledFuture : futures) {
                        scheduledFuture.cancel(false);
                    }
                    boundedTasks.remove(taskGroup);
                }
            }
        }
    }

    /**
     * The wrapper is removed before rescheduling, so checkRepeatingNotRunning finds no entry and
     * the new wrapper takes its place; a missing wrapper throws NullPointerException, which
     * onExitForeground logs.
     */
    public final void resumeTask(TaskScheduler.TaskType type) throws TaskScheduledException {
        RepeatingTask repeatingTask = repeatingTasks.remove(type);
        if (repeatingTask == null) {
            LOG.log('e', "No wrapper object with token %s", type);
            throw new NullPointerException("No wrapper object for key " + type);
        }
        scheduleRepeating(repeatingTask.getTask(), type, repeatingTask.getInitialDelay(), repeatingTask.getDelay());
    }

    /**
     * Only the future is cancelled; the wrapper stays in the map for resumeTask.
     */
    public final void cancelRepeating(TaskScheduler.TaskType type) {
        RepeatingTask repeatingTask = repeatingTasks.get(type);
        if (repeatingTask != null) {
            repeatingTask.cancel();
        }
    }

    /**
     * Same rule as checkNotRunning, applied to the repeating wrapper's future.
     */
    public final void checkRepeatingNotRunning(TaskScheduler.TaskType type) throws TaskScheduledException {
        RepeatingTask repeatable = repeatingTasks.get(type);
        if (repeatable == null) {
            return;
        }
        ScheduledFuture<?> scheduledFuture = repeatable.getFuture();
        if (!scheduledFuture.isDone()) {
            throw new TaskScheduledException(type);
        }
        repeatingTasks.remove(type);
    }

    /**
     * cancelTask covers both the one-shot and the repeating table for each type; bounded groups
     * are cancelled whatever includingCritical is.
     */
    public void cancelAllTasks(boolean includingCritical) {
        for (TaskScheduler.TaskType type : TaskScheduler.TaskType.values()) {
            if (type.persistent && !includingCritical) {
                LOG.log('d', "ignoring task %s as it's critical to the sdk operation", type);
            } else {
                cancelTask(type);
            }

        }
        cancelBoundedTasks();
    }

    @Override
    public void onLookup(ComponentLookup lookup) {
    }

    /**
     * Wraps a task. Have future indicating on completion of the task, and a
     * cancellation means.
     */
    public static class RepeatingTask {
        public final Runnable task;
        public final ScheduledFuture<?> future;
        public final long initialDelay;
        public final long delay;
        public boolean cancelled = false;

        public RepeatingTask(Runnable task, ScheduledFuture<?> future, long initialDelay, long delay) {
            this.task = task;
            this.initialDelay = initialDelay;
            this.delay = delay;
            this.future = future;
        }

        /**
         * A cancelled periodic future counts as done, which is what checkRepeatingNotRunning tests
         * before allowing a new one.
         */
        public void cancel() {
            future.cancel(false);
            cancelled = true;
        }

        public long getInitialDelay() {
            return initialDelay;
        }

        public Runnable getTask() {
            return task;
        }

        public ScheduledFuture<?> getFuture() {
            return future;
        }

        public long getDelay() {
            return delay;
        }

        public static ScheduledFuture<?> getFutureOf(RepeatingTask task) {
            return task.future;
        }
    }

    /**
     * Builds threads named from a prefix, a per-factory counter starting at 1 and the runnable's
     * toString, placed in the security manager's thread group if one is installed, else the
     * creating thread's group.
     */
    public static class GlassboxThreadFactory implements ThreadFactory {

        public final AtomicInteger threadCount = new AtomicInteger(1);
        public final ThreadGroup group;
        public final String namePrefix;

        public GlassboxThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            // poolNumber is created fresh in each constructor, so every factory's prefix uses pool
            // number 1.
            AtomicInteger poolNumber = new AtomicInteger(1);
            namePrefix =
                    StringBuilders.builder("Glassbox Thread : pool-")
                            .append(poolNumber.getAndIncrement())
                            .append("-thread-")
                            .toString();
        }

        @Override
        public Thread newThread(Runnable r) {
            // threadCount.getAndIncrement gives 1 for the first thread and 2 for the second; a
            // null runnable is shown as NULL.
            String name = String.format(Locales.getUsLocale(), "%s%d Runnable ID : -%s-", namePrefix, threadCount.getAndIncrement(), r != null ? r.toString() : "NULL");
            // A stack size of 0 leaves the choice to the platform.
            Thread t = new Thread(group, r, name, 0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset here.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }

            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            getLogger().log('i', "Constructing thread %s", name);
            return t;
        }

    }

    public static DatabaseHolder getLogger() {
        return LOG;
    }
}
