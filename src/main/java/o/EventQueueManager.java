package o;

import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Manages the queuing of {@link QueuedEvents.Event} instances. The queues are keyed by the
 * {@link EventContract.EventTrigger} they are collected for.
 */
public class EventQueueManager {
    public static final AgentLogger logger =
            AgentLogFactory.getLogger(EventTriggerMapping.class);
    /**
     * {@link QueuedEvents.Event} queues are keyed by {@link EventContract.EventTrigger}. Only
     * triggers enabled in the constructor have a queue.
     * */
    public final Map<EventContract.EventTrigger, Deque<QueuedEvents.Event>> queues = new HashMap<>();

    /**
     * When there is an event added with this {@link java.util.Map.Entry#getKey()}
     * key, we should clear the queues for all {@link EventContract.EventTrigger} instances in the
     * corresponding value list.
     * */
    public static final Map<EventContract.EventTrigger, List<EventContract.EventTrigger>> TRIGGERS = createTriggerMap();

    /**
     * @param eventTypes Configures the queuing of different event types. This argument is
     *                   a {@link Map} in which the keys are instances of {@link AgentEventTypes.type}
     *                   and values indicating whether the {@link QueuedEvents.Event} queues for the relevant
     *                   {@link EventContract.EventTrigger} are maintained.
     * */
    public EventQueueManager(Map<AgentEventTypes.type, EventConfig.Setting> eventTypes) {
        Map<AgentEventTypes.type, EventContract.EventTrigger> triggers = EventTriggerMapping.getTriggersByType();

        // Walks every type rather than the keys of eventTypes, so a type missing from the map
        // counts as disabled and gets no queue.
        for (AgentEventTypes.type eventType :
             AgentEventTypes.type.values()) {
            EventConfig.Setting addEvent = eventTypes.get(eventType);
            if(addEvent != null  && addEvent.isEnabled()) {
                final EventContract.EventTrigger trigger = triggers.get(eventType);
                if (trigger == null) {
                    // An enabled type with no mapped trigger makes construction fail instead of
                    // being skipped.
                    throw new NullPointerException(String.format("No trigger method for type %s", eventType));
                }
                // Several types may map to one trigger; they then share a single queue, created
                // only once.
                if (!this.queues.containsKey(trigger)) {
                    this.queues.put(trigger, new LinkedList<>());
                }
            }
        }
    }

    /**
     * @return The triggers whose queues are cleared when an event for the key trigger is added.
     * */
    public static Map<EventContract.EventTrigger, List<EventContract.EventTrigger>> createTriggerMap() {
        // Each of these four triggers empties the Touch queue, while Touch itself clears nothing.
        // The value lists are immutable.
        HashMap<EventContract.EventTrigger, List<EventContract.EventTrigger>> triggerMap = new HashMap<>();
        triggerMap.put(EventContract.EventTrigger.Activity, Collections.singletonList(EventContract.EventTrigger.Touch));
        triggerMap.put(EventContract.EventTrigger.Fragment, Collections.singletonList(EventContract.EventTrigger.Touch));
        triggerMap.put(EventContract.EventTrigger.StartScreenName, Collections.singletonList(EventContract.EventTrigger.Touch));
        triggerMap.put(EventContract.EventTrigger.Dialog, Collections.singletonList(EventContract.EventTrigger.Touch));
        return triggerMap;
    }

    /**
     * @param trigger The trigger whose queue is requested.
     * @return The queue for the specified {@link EventContract.EventTrigger}, or null if it has none.
     * */
    public Deque<QueuedEvents.Event> getQueue(EventContract.EventTrigger trigger) {
        return this.queues.containsKey(trigger) ? this.queues.get(trigger) : null;
    }

    /**
     * @param agentEvent An {@link AgentEvent} that needs to be added to the queue of the trigger.
     * @param trigger The corresponding {@link EventContract.EventTrigger} for the {@link AgentEvent}.
     * */
    public void onEvent(AgentEvent agentEvent, EventContract.EventTrigger trigger) {
        Deque<QueuedEvents.Event> queue = this.getQueue(trigger);

        // An event whose trigger has no queue is dropped, but it still clears the dependent queues
        // below.
        if (queue != null) {
            QueuedEvents.Event event = new QueuedEvents.Event(agentEvent);
            queue.add(event);
            logger.log('d', "event added %s for trigger %s", event, trigger);
        }

        // Clearing runs after the add, so the new event is kept and only the queues listed for
        // this trigger are emptied.
        Collection<EventContract.EventTrigger> triggers = TRIGGERS.get(trigger);

        if (triggers == null) {
            return;
        }
        for (EventContract.EventTrigger toClear : triggers) {
            // A dependent trigger that was never enabled has no queue and is skipped.
            if(this.getQueue(toClear) != null) {
                this.getQueue(toClear).clear();
            }
        }
    }
}
