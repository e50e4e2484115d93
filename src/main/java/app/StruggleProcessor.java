/*
 * Routes each incoming event through rules built from the current configuration, then lets the
 * first listener that is registered for its trigger method and accepts it handle it. initRouting
 * builds the router and the listener choice together, and it reruns on every configuration change,
 * replacing both. process returns Processed on every path, including events that already carry a
 * struggle, Debug triggers and events that no listener accepts.
 */
package app;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class StruggleProcessor extends EventProcessor implements ConfigurationListener {
    public static final TaggedLogger LOGGER = Logs.forClass(StruggleProcessor.class);
    public GlueChoice eventRouter;
    public RuleChoice listeners;

    public interface Listener {
        boolean accepts(EventInfo eventInfo);

        void handle(EventInfo eventInfo);
    }

    public StruggleProcessor(ServiceProvider serviceProvider) {
        super(serviceProvider);
        initRouting(new StruggleRules(ConfigurationStore.getCurrent()).toMap());
    }

    /**
     * Maps the rage-click, dead-click and zoom struggle types to Touch, and too many tilts to
     * Tilt.
     */
    public static Map<Struggle.EventType, EventTrigger.Method> createListenerMap() {
        HashMap<Struggle.EventType, EventTrigger.Method> map = new HashMap<>();
        // The event types are static constants; the null reference only selects their type.
        Struggle.EventType type = null;
        map.put(type.RAGE_CLICK, EventTrigger.Method.Touch);
        map.put(type.DEAD_CLICK, EventTrigger.Method.Touch);
        map.put(type.ZOOM, EventTrigger.Method.Touch);
        map.put(type.TOO_MANY_TILTS, EventTrigger.Method.Tilt);
        return map;
    }

    public final void initRouting(Map<Struggle.EventType, StruggleRules.Rule> layoutMap) {
        this.eventRouter = new GlueChoice(layoutMap);
        // The router is built first because the listener choice is constructed with it.
        this.listeners = new RuleChoice(layoutMap, this.eventRouter);
    }

    @Override
    public EventProcessor.Result process(EventInfo event, EventTrigger.Method observer) {
        if (event.getStruggle() != null) {
            LOGGER.log('d', "Struggle already set for eventInfo %s. ignoring", event);
            return EventProcessor.Result.Processed;
        }
        LOGGER.log('d', "triggerMethod %s", observer);
        // Debug triggers are neither routed nor offered to listeners.
        if (EventTrigger.Method.Debug == observer) {
            return EventProcessor.Result.Processed;
        }
        // Every non-Debug event without a struggle is routed here, even when no listener then
        // accepts it.
        this.eventRouter.route(event, observer);
        Collection<Listener> collection = this.listeners.getListeners(observer);
        if (collection != null && !collection.isEmpty()) {
            // Only the first listener that accepts the event handles it.
            for (Listener listener : collection) {
                if (listener.accepts(event)) {
                    LOGGER.log('d', "task accept %s", observer);
                    listener.handle(event);
                    return EventProcessor.Result.Processed;
                }
            }
        }
        return EventProcessor.Result.Processed;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        initRouting(new StruggleRules(configuration).toMap());
    }

    @Override
    public Collection<Integer> getConfigurationIds() {
        return Configuration.IDS;
    }
}
