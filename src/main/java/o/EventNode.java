package o;

/**
 * An element of a singly linked chain, where a null getNext ends the chain. If dispatch throws,
 * the worker skips tagging and sinking for that record.
 */
public interface EventNode {

    /**
     * Retrieves the next {@link EventNode} in the Event Chain.
     *
     * @return the next {@link EventNode}.
     */
    EventNode getNext();

    /**
     * A method invoked in order to process an {@link EventRecord}.
     *
     * @param timing   the kind of the event.
     * @param instance an instance of {@link EventRecord}.
     * @throws com.soltefen.mobile.l.i if an {@link EventRecord} could not be processed.
     */
    void dispatch(EventContract.Kind timing, EventRecord instance) throws com.soltefen.mobile.l.i;

    /**
     * Links the given {@link EventNode} to the Event Chain as the next {@link EventNode} to be visited.
     *
     * @param next the next {@link EventNode}.
     */
    void setNext(EventNode next);
}
