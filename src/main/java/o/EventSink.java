/*
 * Contract for a sink that is started and flushed, registers callbacks, and can wait for
 * completion with a timeout.
 */
package o;

import com.soltefen.mobile.tasks.a;

public interface EventSink {

    public interface ReadyCondition {
        boolean isReady();
    }

    public interface Callback {
        void onCompleted(UiEvents.UiCompletion completion);

        void onStarted();
    }

    void start();

    void flush();

    /**
     * The wait reports failure by throwing a.
     */
    void awaitCompletion(Callback callback, long timeout) throws a;

    void register(Callback callback);
}
