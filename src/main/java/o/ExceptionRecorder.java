package o;

/**
 * Tracks counts for a crash entry. load reports the count through Callback, and register signals
 * completion through Callback2.
 */
public interface ExceptionRecorder {

    int count(final CrashEntry<? extends CrashRecord> crash);

    void register(CrashEntry<? extends CrashRecord> crash, Callback2 callback);

    void clear(final CrashEntry<? extends CrashRecord> crash);

    interface Callback {
        void onResult(int count);
    }

    interface Callback2 {
        void onComplete();
    }

    void load(final CrashEntry<? extends CrashRecord> crash, final CrashStore store, final Callback callback);
}
