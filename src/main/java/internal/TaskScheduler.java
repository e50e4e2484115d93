/*
 * Declares scheduling of named delayed callbacks, clearing them, and access to a bundle.
 */
package internal;

public interface TaskScheduler {
    void clear();

    void submit(long delay, TaskDispatcher.TaskCallback callback, String name);

    TaskBundle getBundle();
}
