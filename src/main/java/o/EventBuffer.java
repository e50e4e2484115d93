/*
 * Declares a collection of event parameters with add, replace, size and fullness checks.
 */
package o;

import java.util.List;

public interface EventBuffer {
    void add(EventParam state);

    void addAll(List<EventParam> events);

    void setAll(List<EventParam> events);

    boolean isFull();

    int size();
}
