/*
 * Forwards each EventCallback event to a delegate, choosing the strong delegate field when it is
 * set and otherwise the target of the weak reference. Each forwarding method resolves the delegate
 * once and returns silently when none is available. Any Throwable the delegate throws is caught
 * and logged at level 'e' rather than passed back to whoever raised the event. Both delegate
 * fields are public, and this class has no setter for them.
 */
package o;

import java.lang.ref.WeakReference;
import java.util.Map;

public class SessionCallbackProxy implements EventCallback {

    public static final SdkLogger LOGGER = SdkLogging.getLogger(SessionCallbackProxy.class);
    /**
     * Whenever non-null, this wins over weakDelegate.
     */
    public EventCallback delegate;
    /**
     * Does not keep its target alive. Once the target is collected, get() yields null and events
     * are dropped without logging.
     */
    public WeakReference<EventCallback> weakDelegate;


    /**
     * Returns null when neither field is set or when the weak target has been collected.
     */
    public EventCallback getDelegate() {
        EventCallback delegate = this.delegate;
        if (delegate != null) {
            return delegate;
        }
        WeakReference<EventCallback> weakDelegate = this.weakDelegate;
        if (weakDelegate != null) {
            return weakDelegate.get();
        }
        return null;
    }

    @Override
    public void onSessionExcluded(String message, Map<String, Object> configuration) {
        // Resolved once into a local, so the null check and the call use the same object even if
        // the weak target is cleared in between.
        EventCallback callback = getDelegate();
        if (callback != null) {
            try {
                callback.onSessionExcluded(message, configuration);
            } catch (Throwable ex) {
                // Catching Throwable rather than Exception means even Errors raised by the
                // delegate do not propagate.
                LOGGER.log('e', "Exception when notifying onSessionExcluded to callback %s using configuration %s",
                        ex, callback, configuration);
            }
        }
    }

    @Override
    public void onSessionStopped() {
        EventCallback callback = getDelegate();
        if (callback != null) {
            try {
                callback.onSessionStopped();
            } catch (Throwable ex) {
                LOGGER.log('e', "Exception when notifying onSessionStopped to callback %s", ex, callback);
            }
        }
    }

    @Override
    public void onSessionStarted(Map<String, Object> configuration) {
        EventCallback callback = getDelegate();
        if (callback != null) {
            try {
                callback.onSessionStarted(configuration);
            } catch (Throwable ex) {
                LOGGER.log('e', "Exception when notifying onSessionStarted to callback %s using configuration %s",
                        ex, callback, configuration);
            }
        }
    }

    @Override
    public void onConfigurationUpdated(Map<String, Object> configuration) {
        EventCallback callback = getDelegate();
        if (callback != null) {
            try {
                callback.onConfigurationUpdated(configuration);
            } catch (Throwable ex) {
                LOGGER.log('e', "Exception when notifying onConfigurationUpdated to callback %s using configuration %s",
                        ex, callback, configuration);
            }
        }
    }

    @Override
    public void onError(Throwable reason) {
        EventCallback callback = getDelegate();
        if (callback != null) {
            try {
                callback.onError(reason);
            } catch (Throwable ex) {
                // The log text says onSessionFailed even though this path handles onError, so
                // search logs for that name when tracing errors.
                LOGGER.log('e', "Exception when notifying onSessionFailed to callback %s using fail reason %s",
                        ex, callback, reason);
            }
        }
    }

    @Override
    public void onSessionInitialized() {
        EventCallback callback = getDelegate();
        if (callback != null) {
            try {
                callback.onSessionInitialized();
            } catch (Throwable ex) {
                LOGGER.log('e', "Exception when notifying onSessionInitialized to callback %s", ex, callback);
            }
        }
    }

    @Override
    public void onSessionWarning(String message) {
        EventCallback callback = getDelegate();
        if (callback != null) {
            try {
                callback.onSessionWarning(message);
            } catch (Throwable ex) {
                LOGGER.log('e', "Exception when notifying onSessionWarning to callback %s with warning %s",
                        ex, callback, message);
            }
        }
    }
}
