package o;

/**
 * A job the push SDK asks to run in the background (named as its scheduler calls it): the SDK component
 * and action it is for, its extras, how it meets an equal job already queued, its first back-off and
 * whether it needs the network.
 */
public final class JobInfo {
    private final String component;
    private final String action;
    private final String extras;
    private final int conflictStrategy;
    private final long initialBackOffMs;
    private final boolean networkRequired;

    public JobInfo(String component, String action, String extras, int conflictStrategy,
                   long initialBackOffMs, boolean networkRequired) {
        this.component = component;
        this.action = action;
        this.extras = extras;
        this.conflictStrategy = conflictStrategy;
        this.initialBackOffMs = initialBackOffMs;
        this.networkRequired = networkRequired;
    }

    /** The SDK component the job is for. */
    public String component() {
        return component;
    }

    /** The job's action. */
    public String action() {
        return action;
    }

    /** The job's extras (JSON text). */
    public String extras() {
        return extras;
    }

    /** 0 replace, 1 append, else keep the job already queued. */
    public int conflictStrategy() {
        return conflictStrategy;
    }

    public long initialBackOffMs() {
        return initialBackOffMs;
    }

    public boolean networkRequired() {
        return networkRequired;
    }
}
