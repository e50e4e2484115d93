/*
 * Declares a lifecycle-bound store that accepts and processes EventContext objects, exposes its
 * filters and a description pair, and takes throttle and per-session limit updates.
 */
package o;

import android.util.Pair;

import java.util.List;

public interface EventStore extends Lifecycle {
    Pair<String, List<Integer>> describe() throws IllegalStateException;

    void onStatusChanged(boolean warn, int throttleRate, int maxEventsPerSession);

    void accept(EventContext event);

    List<? extends FilterConfigurable> getFilters() throws IllegalStateException;

    boolean matchesRule(String eventType, AppInitializer.Callback eventName);

    void process(EventContext event);

    boolean isActive();
}
