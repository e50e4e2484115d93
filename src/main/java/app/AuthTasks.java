/*
 * Declares two asynchronous operations returning Tasks: a fetch that takes a force flag, and a
 * token lookup.
 */
package app;

import com.google.android.gms.tasks.Task;

public interface AuthTasks {
    Task<FetchResult> fetch(boolean force);
    Task<String> getToken();
}
