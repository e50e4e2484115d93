/*
 * Callback contract for attribute maps, user id changes, keyed events with properties, resets,
 * errors and flushes.
 */
package o;

import java.util.Map;

public interface EventCallback {
    void onAttributes(Map<String, Object> map);

    void onUserAttributes(Map<String, Object> map);

    void onUserId(String id);

    void onEvent(String key, Map<String, Object> properties);

    void onReset();

    void onError(Throwable throwable);

    void onFlush();
}
