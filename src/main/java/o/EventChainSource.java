package o;

/**
 * Gives the start nodes of four chains. ForwardingChainSource walks each chain from its start
 * through getNext until it reaches null.
 */
public interface EventChainSource {

    /**
     * Retrieves the first {@link EventNode} in the Event Chain.
     *
     * @return a valid instance of an {@link EventNode}.
     */
    EventNode getHeadNode();

    /**
     * Retrieves the last {@link EventNode} in the Event Chain.
     *
     * @return a valid instance of an {@link EventNode}.
     */
    EventNode getTailNode();

    /**
     * Retrieves the first {@link EventNode} in the Pending Chain.
     *
     * @return a valid instance of an {@link EventNode}.
     */
    EventNode getPendingNode();

    /**
     * Retrieves the first {@link EventNode} in the Done Chain.
     *
     * @return a valid instance of an {@link EventNode}.
     */
    EventNode getDoneNode();
}
