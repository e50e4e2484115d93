package o;

/**
 * Tracks counts for a crash entry. load reports the count through Callback, and register signals
 * completion through CompletionCallback.
 */
public interface ExceptionRecorder {

    int count(final CrashEntry<? extends CrashRecord> crash);

    void register(CrashEntry<? extends CrashRecord> crash, CompletionCallback callback);

    void clear(final CrashEntry<? extends CrashRecord> crash);

    interface Callback {
        void onResult(int count);
    }

    interface CompletionCallback {
        void onComplete();
    }

    void load(final CrashEntry<? extends CrashRecord> crash, final CrashStore store, final Callback callback);
}
