/*
 * Exposes an identifier asynchronously, as a Play services Task that completes with the string.
 */
package o;

import com.google.android.gms.tasks.Task;

public interface InstallationIdSource {
    public Task<String> getIdTask();
}
