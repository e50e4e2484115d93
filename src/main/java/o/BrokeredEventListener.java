package o;

/**
 * Implementers receive brokered events.
 */
public interface BrokeredEventListener {

    /**
     * Called for an event.
     * @param eventName the name of the event.
     * @param longTuple the event data.
     */
    void onEvent(String eventName, LongTuple longTuple);

    /**
     * Called with an event name only.
     * @param eventName the name of the event.
     */
    void onRemove(String eventName);

    /**
     * Called on completion.
     */
    void onComplete();
}
