/*
 * Declares the analytics operations a service component offers: logging named actions, events,
 * errors, warnings, exceptions, messages and timings, a flush call, and registering a
 * connection-callbacks listener. It extends both the service-component and brokered-event-listener
 * contracts, so an implementation must satisfy all three.
 */
package o;

import java.util.Map;

public interface AnalyticsService extends ServiceComponent, BrokeredEventListener
{
    void flush();
    
    void logAction(final String name, final Map<String, ? extends Object> attributes);
    
    void logError(final String name, final ErrorDialogFragment details);
    
    void logEvent(final String name, final Map<String, ? extends Object> attributes);
    
    void logException(final String message, final ErrorSource source, final Throwable throwable);
    
    void logMessage(final String message, final String source, final String details);
    
    void logThrowable(final String message, final Throwable throwable);
    
    /**
     * Takes the time before the name, unlike the other log methods, which lead with a name or
     * message.
     */
    void logTiming(final long time, final String name);
    
    void logWarning(final String name, final ErrorDialogFragment details);
    
    void setListener(final GoogleApiClient$ConnectionCallbacks listener);
}
