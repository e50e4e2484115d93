package o;

import com.microsoft.appcenter.utils.context.SessionContext;

import java.util.Collection;

/**
 * Event query interface which contains common functionality for all query types.<br>
 * The interface contains one func that must be implemented.<br>
 * Processes an event - {@link #evaluate(SessionContext, Collection)} and returns the result.
 *
 */
public interface Query {

    /**
     * Processes an event and returns the query result.
     *
     * @param event the event
     * @param cookies names of the cookies to collect.
     * @return return the evaluation result.
     */
    boolean evaluate(SessionContext event, final Collection<String> cookies);
}
