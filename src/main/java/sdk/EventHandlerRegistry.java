/*
 * Routes each EventData to at most one listener per key: register replaces any earlier listener
 * for that key, dispatch stamps the key on the data and calls its listener if present, and reset
 * removes all listeners.
 */
package sdk;

import java.util.HashMap;
import java.util.Map;

public class EventHandlerRegistry implements EventHandler, ServiceRegistry.Component {

    public Map<EventHandler.Key, EventHandler.Listener> observers = new HashMap<>();

    @Override
    public void reset() {
        observers.clear();
    }

    @Override
    public void init(ServiceProvider nteServiceFeatureCases) {
    }

    @Override
    public void dispatch(EventHandler.Key stat, EventData eventData) {
        EventHandler.Listener dispatcher = observers.get(stat);
        // The key is set even when no listener is registered for it.
        eventData.setKey(stat);
        if (dispatcher != null) {
            dispatcher.onEvent(eventData);
        }
    }

    @Override
    public void stop() {
    }

    @Override
    public void register(EventHandler.Key stat,
                         EventHandler.Listener callback) {
        observers.put(stat, callback);
    }
}
