/*
 * Turns crash events into crash reports. process ignores other kinds and discards crashes that
 * have no throwable. Otherwise it builds a CrashEvent from the throwable, the crashing thread,
 * every thread's stack trace and the session details. Config values read once in the constructor
 * are added as attributes, and the result is attached back to the incoming event.
 */
package common;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class CrashEventProcessor extends EventProcessor {
    public static final LogWriter LOGGER = LogFactory.getLogger(CrashEventProcessor.class);

    /**
     * These final strings are read from app config at construction and copied onto each crash
     * event by addAppProperties.
     */
    public final String enableR8;

    public final String versionName;

    public final String glassboxTaskVersion;

    public final String enableR8FullMode;

    public final String uuid;

    /**
     * An immutable snapshot of one thread: its name, its state as an enum name such as RUNNABLE,
     * and its formatted stack trace.
     */
    public static class ThreadInfo {
        public final String stackTrace;

        public final String name;

        public final String state;

        public ThreadInfo(String threadName, String threadState, String stackTrace) {
            this.name = threadName;
            this.stackTrace = stackTrace;
            this.state = threadState;
        }

        public String getStackTrace() {
            return this.stackTrace;
        }

        public String getState() {
            return this.state;
        }

        public String getName() {
            return this.name;
        }
    }

    public CrashEventProcessor(ServiceProvider serviceProvider) {
        // The service at key 6 must be a Context and the one at key 13 an AppInfo, or the casts
        // throw.
        Context context = (Context) serviceProvider.getService(6);
        this.versionName = ((AppInfo) serviceProvider.getService(13)).getVersionName();
        this.uuid = ConfigReader.read(context, "GLASSBOX_UUID");
        this.glassboxTaskVersion = ConfigReader.read(context, "GLASSBOX_TASK_VERSION");
        this.enableR8 = ConfigReader.read(context, "GLASSBOX_EnableR8");
        this.enableR8FullMode = ConfigReader.read(context, "GLASSBOX_EnableR8FullMode");
    }

    @Override
    public EventProcessor.Result process(SessionEvent eventLotusTypeObject, EventTypes.Kind kind) {
        // Non-crash kinds are returned as Processed without change, so this processor acts only on
        // crashes.
        if (EventTypes.Kind.Crash != kind) {
            return EventProcessor.Result.Processed;
        }
        Throwable throwable = eventLotusTypeObject.getThrowable();
        if (throwable == null) {
            LOGGER.log('e', "Throwable object is null, aborting...");
            return EventProcessor.Result.Discard;
        }
        LogWriter logWriter = LOGGER;
        logWriter.logThrowable('d', "Processing application crash for throwable object", throwable);
        // getCanonicalName returns null for anonymous and local classes, so the exception type
        // passed here can be null.
        CrashEvent crashEvent = new CrashEvent(throwable.getClass().getCanonicalName(), throwable.getMessage(), StackTraceFormatter.formatThrowable(throwable), eventLotusTypeObject.getThread().getName(), buildThreadInfos(eventLotusTypeObject.getAllStackTraces()), eventLotusTypeObject.getTimestamp(), eventLotusTypeObject.getSessionId(), eventLotusTypeObject.getScreenName());
        // Attributes are added before the event is attached, so it is complete once it reaches the
        // session event.
        addAppProperties(crashEvent);
        eventLotusTypeObject.attachCrashEvent(crashEvent);
        logWriter.log('d', "handle crashEvent=%s", crashEvent);
        return EventProcessor.Result.Processed;
    }

    public final void addAppProperties(CrashEvent crashEvent) {
        crashEvent.putAttribute("uuid", this.uuid);
        crashEvent.putAttribute("glassboxTaskVersion", this.glassboxTaskVersion);
        crashEvent.putAttribute("versionName", this.versionName);
        crashEvent.putAttribute("enableR8", this.enableR8);
        crashEvent.putAttribute("enableR8FullMode", this.enableR8FullMode);
    }

    public final Collection<ThreadInfo> buildThreadInfos(Map<Thread, StackTraceElement[]> map) {
        ArrayList<ThreadInfo> arrayList = new ArrayList<>();
        // A null map gives an empty list; otherwise there is one entry per thread, in the map's
        // iteration order.
        if (map != null) {
            for (Map.Entry<Thread, StackTraceElement[]> next : map.entrySet()) {
                Thread thread = next.getKey();
                String stackTrace = StackTraceFormatter.formatStackTrace(next.getValue());
                String name = thread.getState().name();
                arrayList.add(new ThreadInfo(thread.getName(), name, stackTrace));
            }
        }
        return arrayList;
    }
}
