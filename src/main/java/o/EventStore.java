package o;

import java.util.Collection;
import java.util.List;

/**
 * Basic interface defining access to stored events.
 *
 */
public interface EventStore {

    /**
     * Will get all the sessions ids in this store.
     *
     * @return the list of session ids
     */
    Iterable<String> getSessions();

    /**
     * Will get a max of maxItems amount of event sources related to
     * @param sessionId the session id
     *
     * @param maxItems maximum amount of stored event sources that will be returned from this method
     *
     * @return all events for this session in this store.
     * if due to any reason an exception occurred, the returned collection might be null
     */
    Collection<PayloadSource> getEventsBySession(String sessionId, int maxItems);

    /**
     * Will get all event sources related to the session
     * @param sessionId the session id
     *
     * @return all events for this session in this store
     */
    Collection<PayloadSource> getEventsBySession(String sessionId);

    /**
     * Deletes the supplied events from the store.
     * Return value represent if all of the events were deleted successfully or not.
     *
     * @param eventsToDelete list of event sources to delete from database
     *
     * @return true if all events were deleted successfully, false otherwise
     */
    boolean deleteEvents(Iterable<PayloadSource> eventsToDelete);

    /**
     * adds all {@link PayloadSource} from the supplied collection into the database.
     * @param items collection to add
     * @param successfullyInserted a collection containing the counters of the events which were successfully inserted (Output)
     *
     * @return the amount of values successfully inserted to the storage
     */
    int insertEvents(Collection<PayloadSource> items, Collection<Integer> successfullyInserted);


    /**
     * Get all events in the store which their counters are in the supplied list
     * @param sessionId the session id of the events
     * @param counters list of events counters
     * if an events is saved with a counter which doesn't exist in this list, it won't be returned
     *
     * @return all events in this store with counters which are part of supplied counters list
     */
    Iterable<PayloadSource> getEventsByIds(String sessionId, List<Integer> counters);


    /**
     * adds all {@link PayloadSource} from the supplied collection into the database.
     * @param items collection to add
     *
     * @return the amount of values successfully inserted to the storage
     */
    int insertEvents(Collection<PayloadSource> items);

    /**
     * deletes all events whose session is this key.
     *
     * @param sessionKey session to delete
     *
     * @return true upon sussess, false otherwise
     */
    boolean deleteSession(String sessionKey);

    /**
     * deletes all events entirely indiscriminate
     *
     * @return true upon sussess, false otherwise
     */
    boolean clear();

    /**
     * Reports whether the store holds no events.
     */
    boolean isEmpty();
}
