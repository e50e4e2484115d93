/*
 * A chain of event processors, where each node runs its own process step and then passes the event
 * to the next node. dispatch times the process call, logs the time when logging is enabled, and
 * stops the chain by throwing AbortedException when the result is Discard. Exceptions from process
 * propagate before any logging takes place. A null next ends the chain.
 */
package internal;

import com.soltefen.mobile.tasks.AbortedException;
import com.soltefen.mobile.tasks.TaskException;

/**
 * Center of business logic for the collection flow processor of an {@link Event}
 */
public abstract class EventProcessor implements EventNode {

    public static final Logger logger = LoggerFactory.getLogger(EventProcessor.class);
    public EventNode next;
    public ServiceProvider serviceProvider;

    public EventProcessor() {
    }

    public EventProcessor(ServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public boolean debug;

    public void enableDebug() {
        // Only adds a separator line before the timing log, and only when the logger is enabled.
        debug = true;
    }

    @Override
    public EventNode getNext() {
        return next;
    }

    public abstract Result process(Event event, EventContract.Observer collector) throws TaskException;

    public enum Result {
        Discard, Processed
    }

    @Override
    public void dispatch(EventContract.Observer collector, Event event) throws TaskException {
        long start = System.currentTimeMillis();
        Result rc = process(event, collector);
        Logger logger = EventProcessor.logger;
        boolean isLoggable = logger.isEnabled();
        if (debug && isLoggable) {
            logger.log('d', "==================================================================");
        }
        if (isLoggable) {
            logger.log('d', "Processor %s processing time took %d", toString(), System.currentTimeMillis() - start);
        }
        if (Result.Discard.equals(rc)) {
            // Throwing here means no later node receives the event.
            throw new AbortedException(String.format("Event aborted at processor %s", this));
        }
        if (next != null) {
            next.dispatch(collector, event);
        }
    }

    @Override
    public void setNext(EventNode collectorNode) {
        next = collectorNode;
    }

}
