/*
 * Samples the JVM's used heap in kilobytes on a scheduled executor and adds each timestamped
 * reading to samples, where other code can drain it. start sets up repeated sampling at a fixed
 * period, sampleOnce queues one immediate sample, and stop cancels the repeating task. periodMs
 * and scheduledFuture together record the active schedule, which lets start decide whether it must
 * reschedule.
 */
package internal;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MemoryMetricsCollector {
    private static final PerfLogger LOGGER = PerfLogger.getInstance();
    private final ScheduledExecutorService executor;
    private long periodMs = -1;
    private ScheduledFuture scheduledFuture = null;
    public final ConcurrentLinkedQueue<MemoryReading> samples;
    private final Runtime runtime;

    MemoryMetricsCollector(ScheduledExecutorService scheduledExecutorService, Runtime runtime2) {
        this.executor = scheduledExecutorService;
        this.samples = new ConcurrentLinkedQueue<>();
        this.runtime = runtime2;
    }

    /**
     * Uses a new single-thread scheduler and Runtime.getRuntime().
     */
    MemoryMetricsCollector() {
        this(Executors.newSingleThreadScheduledExecutor(), Runtime.getRuntime());
    }

    /**
     * A period of zero or less does nothing. A running schedule with the same period is kept. A
     * different period, e.g. 100 then 250, cancels the old task and schedules a new one.
     */
    public void start(long j, Clock clock) {
        if (!isDisabled(j)) {
            ScheduledFuture scheduledFuture2 = this.scheduledFuture;
            if (scheduledFuture2 != null) {
                if (this.periodMs != j) {
                    stop();
                    scheduleRepeating(j, clock);
                    return;
                }
                return;
            }
            scheduleRepeating(j, clock);
        }
    }

    public void stop() {
        if (this.scheduledFuture != null) {
            // cancel(false) lets a sample that is already running finish. Resetting the period to
            // -1 makes the next start schedule afresh.
            this.scheduledFuture.cancel(false);
            this.scheduledFuture = null;
            this.periodMs = -1;
        }
    }

    public void sampleOnce(Clock clock) {
        scheduleOnce(clock);
    }

    private void scheduleRepeating(long j, Clock clock) {
        synchronized (this) {
            this.periodMs = j;
            try {
                // The first run starts with no delay, then repeats every j milliseconds. If the
                // executor rejects the task, the error is only logged.
                this.scheduledFuture = this.executor.scheduleAtFixedRate(() -> {
                    MemoryReading reading = collect(clock);
                    if (reading != null) {
                        this.samples.add(reading);
                    }
                }, 0, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                LOGGER.log("Unable to start collecting Memory Metrics: " + e.getMessage());
            }
        }
    }

    private void scheduleOnce(Clock clock) {
        synchronized (this) {
            try {
                this.executor.schedule(() -> {
                    MemoryReading reading = collect(clock);
                    if (reading != null) {
                        this.samples.add(reading);
                    }
                }, 0, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                LOGGER.log("Unable to collect Memory Metric: " + e.getMessage());
            }
        }
    }

    private MemoryReading collect(Clock clock) {
        // A null clock yields no reading, so the tasks queue nothing.
        if (clock == null) {
            return null;
        }
        return (MemoryReading) MemoryReading.newBuilder().setTimestamp(clock.now()).setUsedMemoryKb(usedMemoryKb()).build();
    }

    private int usedMemoryKb() {
        // Used memory is total heap minus free heap, converted from bytes to kilobytes and
        // narrowed to int.
        return NumberUtils.toInt(StorageUnit.BYTES.toKilobytes(this.runtime.totalMemory() - this.runtime.freeMemory()));
    }

    public static boolean isDisabled(long j) {
        return j <= 0;
    }
}
