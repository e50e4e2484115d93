/*
 * Exposes an event's string key and its integer size.
 */
package o;

public interface SizedEvent {
    String getKey();

    int getEventSize();
}
