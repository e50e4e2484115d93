/*
 * Runnable that, when run, asks the controller's processor to start the work identified by the
 * token, passing along the runtime extras given at construction.
 */
package app;

import androidx.work.WorkerParameters;

public class StartWorkTask implements Runnable {
    private WorkController changed;
    private WorkToken request;
    private WorkerParameters.RuntimeExtras info;

    public StartWorkTask(WorkController workController, WorkToken workToken, WorkerParameters.RuntimeExtras runtimeExtras) {
        this.changed = workController;
        this.request = workToken;
        this.info = runtimeExtras;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.changed.getProcessor().startWork(this.request, this.info);
    }
}
