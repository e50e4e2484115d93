/*
 * Lets callers register a handler for an event class, optionally with an executor.
 */
package o;

import java.util.concurrent.Executor;

public interface EventSubscriber {
    <T> void subscribe(Class<T> cls, EventHandler<? super T> handler);

    <T> void subscribe(Class<T> cls, Executor executor, EventHandler<? super T> handler);
}
