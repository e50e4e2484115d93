/*
 * Holds the settings used to run background work: executors, a clock, worker and input merger
 * factories, a job scheduler id range, a logging level, a content URI trigger limit and two
 * exception handlers. Builder sets number defaults in its constructor, and build hands the builder
 * to the WorkConfig constructor. That constructor copies every builder field and puts a default in
 * place of any executor, clock, worker factory or merger factory left null. ConfigProvider lets
 * other code supply a finished configuration.
 */
package o;

import android.util.Log;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The class with configuration infos like {@link Executor} or {@link WorkClock}.
 */
public final class WorkConfig {


    final Executor executor;

    final Executor taskExecutor;

    final WorkClock clock;

    final WorkerCreator workerFactory;

    final MergerFactory inputMergerFactory;

    final int minJobSchedulerId;

    final int maxJobSchedulerId;

    final int loggingLevel;

    final Consumer<Throwable> initializationExceptionHandler;

    final int contentUriTriggerWorkersLimit;

    final Consumer<Throwable> schedulingExceptionHandler;

    final String processName;

    private final boolean usesDefaultExecutor;

    /**
     * A default is chosen only when the builder field is null. The int fields are copied as they
     * are, so the Builder constructor values apply unless they were changed. The two exception
     * handlers and the process name have no default and may stay null.
     */
    WorkConfig(Builder builder) {
        if (builder.executor == null) {
            // The default main executor is built with isTaskExecutor false, so its threads are
            // named androidx.work-1, androidx.work-2 and so on.
            executor = createDefaultExecutor(false);
        } else {
            executor = builder.executor;
        }
        if (builder.taskExecutor == null) {
            // Records that the task executor was created here rather than supplied by the builder;
            // the two branches always set it to opposite values.
            usesDefaultExecutor = true;
            // Passing true gives this pool WM.task- thread names, which keeps its threads apart
            // from the main executor's in thread dumps and logs.
            taskExecutor = createDefaultExecutor(true);
        } else {
            usesDefaultExecutor = false;
            taskExecutor = builder.taskExecutor;
        }
        if (builder.clock == null) {
            clock = WorkClock.getDefault();
        } else {
            clock = builder.clock;
        }
        if (builder.workerFactory == null) {
            workerFactory = WorkerCreator.getDefault();
        } else {
            workerFactory = builder.workerFactory;
        }

        if (builder.inputMergerFactory == null) {
            inputMergerFactory = new DefaultMergerFactory();
        } else {
            inputMergerFactory = builder.inputMergerFactory;
        }
        loggingLevel = builder.loggingLevel;
        minJobSchedulerId = builder.minJobSchedulerId;
        maxJobSchedulerId = builder.maxJobSchedulerId;
        contentUriTriggerWorkersLimit = builder.contentUriTriggerWorkersLimit;
        initializationExceptionHandler = builder.initializationExceptionHandler;
        schedulingExceptionHandler = builder.schedulingExceptionHandler;
        processName = builder.processName;
    }

    /**
     * @return The {@link Executor} from the configuration.
     */
    public Executor getExecutor() {
        return executor;
    }

    /**
     * @return The task {@link Executor} from the configuration.
     */
    public Executor getTaskExecutor() {
        return taskExecutor;
    }

    /**
     * @return The {@link WorkClock} from the configuration.
     */
    public WorkClock getClock() {
        return clock;
    }

    /**
     * @return The {@link WorkerCreator}
     */
    public WorkerCreator getWorkerFactory() {
        return workerFactory;
    }

    /**
     * @return The {@link MergerFactory}
     */
    public MergerFactory getInputMergerFactory() {
        return inputMergerFactory;
    }

    /**
     * @return The logging level.
     */
    public int getLoggingLevel() {
        return loggingLevel;
    }

    public int getMinJobSchedulerId() {
        return minJobSchedulerId;
    }

    public int getMaxJobSchedulerId() {
        return maxJobSchedulerId;
    }

    public String getProcessName() {
        return processName;
    }

    public int getContentUriTriggerWorkersLimit() {
        return contentUriTriggerWorkersLimit;
    }

    public Consumer<Throwable> getInitializationExceptionHandler() {
        return initializationExceptionHandler;
    }

    public Consumer<Throwable> getSchedulingExceptionHandler() {
        return schedulingExceptionHandler;
    }

    // One thread less than the cores, at least 2 and at most 4.
    private Executor createDefaultExecutor(boolean isTaskExecutor) {
        int cores = Runtime.getRuntime().availableProcessors();
        // Examples: 1 core gives max(2, min(0, 4)) = 2 threads, 4 cores give 3, and 8 cores give
        // min(7, 4) = 4.
        int threadCount = Math.max(2, Math.min(cores - 1, 4));
        // Each call builds a separate fixed pool, so when both executors default they never share
        // threads.
        return Executors.newFixedThreadPool(threadCount, createDefaultThreadFactory(isTaskExecutor));
    }

    private ThreadFactory createDefaultThreadFactory(final boolean isTaskExecutor) {
        return new ThreadFactory() {
            // The counter belongs to a single factory instance, so each pool numbers its threads
            // from 1, because incrementAndGet returns 1 on its first call.
            private final AtomicInteger threadCounter = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable runnable) {
                String prefix = isTaskExecutor ? "WM.task-" : "androidx.work-";
                return new Thread(runnable, prefix + threadCounter.incrementAndGet());
            }
        };
    }

    /**
     * A builder for {@link WorkConfig}.
     */
    public static final class Builder {

        Executor executor;

        Executor taskExecutor;

        WorkerCreator workerFactory;

        MergerFactory inputMergerFactory;

        Consumer<Throwable> initializationExceptionHandler;

        Consumer<Throwable> schedulingExceptionHandler;

        WorkClock clock;

        String processName;

        int loggingLevel;

        int minJobSchedulerId;

        int maxJobSchedulerId;

        int contentUriTriggerWorkersLimit;

        /**
         * Logging starts at Log.INFO, the scheduler id range spans 0 to Integer.MAX_VALUE, and the
         * content URI trigger limit is 20. Object fields stay null until build, where the
         * WorkConfig constructor fills those that have defaults.
         */
        public Builder() {
            loggingLevel = Log.INFO;
            minJobSchedulerId = 0;
            maxJobSchedulerId = Integer.MAX_VALUE;
            contentUriTriggerWorkersLimit = 20;
        }

        /**
         * Creates a new configuration instance.
         *
         * @return A new {@link WorkConfig}
         */
        public WorkConfig build() {
            // Each call creates a new WorkConfig, and with it new thread pools for any executor
            // left null.
            return new WorkConfig(this);
        }
    }

    /**
     * An interface that provides a {@link WorkConfig}.
     */
    public interface ConfigProvider {

        /**
         * Provides the {@link WorkConfig}.
         *
         * @return The {@link WorkConfig}.
         */
        WorkConfig getWorkConfig();
    }
}
