/*
 * Adds memory, CPU-interval and battery data to outgoing events and keeps a memory snapshot
 * current through a scheduled task. configure reads which metrics are on, then calls
 * startProfiling, which cancels earlier tasks, resets the snapshot and schedules the CPU and
 * memory tasks. The memory task swaps a new MemoryState into currentState, and collect reads that
 * reference for each event it reports. collect builds one MetricsBuilder per event and adds fields
 * by event kind.
 */
package o;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.soltefen.mobile.tasks.TaskScheduledException;

import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Adds CPU, memory and battery metrics to reported events.
 * The memory state is sampled periodically by a scheduled task.
 */

public class PerformanceMonitor extends BaseMonitor implements MetricsSource {

    public final IntakeEndpoint endpoint;
    public BatteryMonitor batteryMonitor;
    public final Context context;
    public ActivityManager activityManager;
    public final FeatureFlags featureFlags;
    public final TaskScheduler scheduler;
    /**
     * These start as true and are replaced by configure; cpuEnabled also requires the cpuProfiling
     * feature flag.
     */
    public Boolean cpuEnabled = true;
    public Boolean memoryEnabled = true;
    public Boolean batteryEnabled = true;
    /**
     * Holds the latest memory sample for collect. The -1 fields mean no sample has been taken
     * since the last startProfiling.
     */
    public final AtomicReference<MemoryState> currentState = new AtomicReference<>(new MemoryState(-1, -1, -1));
    public static final Logger LOGGER = LoggerFactory.getLogger(PerformanceMonitor.class);
    public static final String TAG = "p";
    public static final Locale FORMAT_LOCALE = LocaleProvider.getLocale();

    public PerformanceMonitor(ServiceProvider sp, IntakeEndpoint intakeEndpoint) {
        super(sp);
        this.endpoint = intakeEndpoint;
        batteryMonitor = (BatteryMonitor) sp.getService(23);
        context = (Context) sp.getService(6);
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        featureFlags = (FeatureFlags) sp.getService(12);
        scheduler = (TaskScheduler) sp.getService(10);
    }

    @Override
    public Collection<Integer> getSupportedValues() {
        return ConfigNode.EMPTY_SET;
    }


    /**
     * Debug events return without a report. Every other kind is reported with the current snapshot
     * and the enabled parts, and the result is Processed in both cases.
     */
    @Override
    public Result collect(final MetricsContext mc, final EventContract.Kind kind) {
        if (EventContract.Kind.Debug == kind) {
            return Result.Processed;
        }
        MemoryState profile = currentState.get();
        MetricsBuilder metricsBuilder = new MetricsBuilder(profile.level, profile.used, profile.free);
        if (cpuEnabled) {
            metricsBuilder.setIntervalMs(endpoint.getIntervalMs());
            // A session id of zero or less is left unset.
            if (mc.getSessionId() > 0) {
                metricsBuilder.setSessionId(mc.getSessionId());
            }
        }
        if (batteryEnabled) {
            metricsBuilder.addBatteryLevel(batteryMonitor.getBatteryLevel());
        }
        switch (kind) {
            // The last sample's CPU and memory values are added only when positive, so zero or
            // negative readings are left out.
            case PageUnload:
                MetricSample metricSample = mc.getLastSample();
                if (metricSample != null) {
                    long cpu = metricSample.getCpu().getValue();
                    if (cpu > 0) {
                        metricsBuilder.addCpuMetric(cpu);
                    }
                    long memory = metricSample.getMemory().getValue();
                    if (memory > 0) {
                        metricsBuilder.addMemoryMetric(memory);
                    }
                }
                metricsBuilder.addProperties(mc.getProperties());
                break;
            // View events carry text only for SetText actions; other kinds are reported with just
            // the base fields.
            case View:
                if (mc.getEventType() == EventAction.SetText) {
                    metricsBuilder.setText(mc.getText());
                }
                break;
        }
        mc.report(metricsBuilder);
        return Result.Processed;
    }

    /**
     * totalMem is the device's total RAM in bytes; it fills the level slot of MemoryState.
     */
    public final long getTotalMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }


    /**
     * Cancels earlier tasks of both types before scheduling, and makes collect report -1 values
     * until the memory task runs again.
     */
    public final void startProfiling() {
        // cancel any previously scheduled profiling tasks
        scheduler.cancel(TaskScheduler.TaskType.ProfileCpu);
        scheduler.cancel(TaskScheduler.TaskType.ProfileMemory);
        currentState.set(new MemoryState(-1, -1, -1));

        // CPU profiling also needs the endpoint enabled. A scheduling failure is logged, and that
        // task stays unscheduled.
        if (cpuEnabled && endpoint.isEnabled()) {
            try {
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        endpoint.sendCpuProfile();
                    }
                }, TaskScheduler.TaskType.ProfileCpu, 0, 250);
            } catch (TaskScheduledException ex) {
                LOGGER.logThrowable('e', "Could not schedule cpu profiling task due to exception", ex);
            }
        }
        if (memoryEnabled && activityManager != null) {
            try {
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // The arguments follow the constructor's (level, free, used) order: total
                        // RAM, native heap free size, then PSS in bytes.
                        MemoryState state = new MemoryState(getTotalMemory(), Debug.getNativeHeapFreeSize(), getTotalPss());
                        currentState.set(state);
                        LOGGER.log('d', "calc state=%s", state);
                    }
                }, TaskScheduler.TaskType.ProfileMemory, 5, 3000);
            } catch (TaskScheduledException ex) {
                LOGGER.logThrowable('e', "Could not schedule memory profiling task due to exception", ex);
            }
        }
    }

    /**
     * Debug.MemoryInfo.getTotalPss reports kilobytes, so 50,000 becomes 51,200,000 bytes. The
     * formatted breakdown is built only when logging is enabled.
     */
    public final int getTotalPss() {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        if (LOGGER.isEnabled()) {
            String processMemoryInfoStr = String.format(FORMAT_LOCALE,
                    "[dalvikPss : %d; dalvikPrivateDirty : %d; dalvikSharedDirty : %d;" +
                            " nativePss : %d nativePrivateDirty : %d; nativeSharedDirty : %d;" +
                            " nativePrivateDirty : %d; nativeSharedDirty : %d ]",
                    memoryInfo.dalvikPss,
                    memoryInfo.dalvikPrivateDirty,
                    memoryInfo.dalvikSharedDirty,
                    memoryInfo.nativePss,
                    memoryInfo.nativePrivateDirty,
                    memoryInfo.nativeSharedDirty,
                    memoryInfo.nativePrivateDirty,
                    memoryInfo.nativeSharedDirty);
            LOGGER.log('d', "Process Metrics for application %s is %s", context.getPackageName(), processMemoryInfoStr);
        }
        return memoryInfo.getTotalPss() * 1024;
    }

    @Override
    public void configure(ConfigNode node) {
        ConfigNode profileConfig = node.getNode("monitorMetrics");
        // read which metrics are enabled; CPU profiling also requires its feature flag
        this.cpuEnabled = profileConfig.getValue("cpu", true);
        this.cpuEnabled = cpuEnabled && featureFlags.isFeatureEnabled(Feature.cpuProfiling);
        // A missing key leaves that flag true. The battery flag takes effect in collect right
        // away; cpu and memory take effect through the startProfiling call below.
        this.memoryEnabled = profileConfig.getValue("memory", true);
        this.batteryEnabled = profileConfig.getValue("battery", true);
        startProfiling();
    }


    @Override
    public String toString() {
        return TAG;
    }

    /**
     * An immutable snapshot that is replaced whole in currentState, so collect never reads a
     * half-updated sample.
     */
    public static class MemoryState {


        public final long level;
        public final int used;
        public final long free;


        public MemoryState(long level, long free, int used) {
            this.level = level;
            this.free = free;
            this.used = used;
        }

        @Override
        public String toString() {
            return "MemoryState{" +
                    "level=" + level +
                    ", free=" + free +
                    ", used=" + used +
                    '}';
        }
    }

}
