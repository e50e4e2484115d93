/*
 * A component whose availability can depend on a file. attach stores the lifecycle events, and
 * detach does nothing, so they stay stored. isAvailable first requires the superclass check. It
 * then returns true when there is no file name source, or when the stored events report that the
 * named file exists. Otherwise it defers to the AvailabilityChecker singleton, so before attach
 * only that checker decides.
 */
package o;

import android.content.Context;

public abstract class FileCheckingComponent extends ContextComponent {
    private CrashlyticsLifecycleEvents bindingDelegate;
    private final FileNameSource lambdaSource;
    private final ComponentDependency parentDependency;

    @Override
    public void detach(Context context) {
    }

    public CrashlyticsLifecycleEvents getBindingDelegate() {
        return this.bindingDelegate;
    }

    protected ComponentDependency getParentDependency() {
        return this.parentDependency;
    }

    protected FileCheckingComponent(ComponentDependency parentDependency, FileNameSource fileNameSource) {
        this.parentDependency = parentDependency;
        this.lambdaSource = fileNameSource;
    }

    @Override
    public int attach(Context context, CrashlyticsLifecycleEvents crashlyticsLifecycleEvents) {
        this.bindingDelegate = crashlyticsLifecycleEvents;
        // Attaching always reports 0 and only records the events for later file checks.
        return 0;
    }

    @Override
    public boolean isAvailable(Context context) {
        if (!super.isAvailable(context)) {
            return false;
        }
        FileNameSource fileNameSource = this.lambdaSource;
        boolean hasEvents = true;
        // Without a file name source there is no file condition, so the superclass check alone
        // decides.
        if (fileNameSource == null) {
            return true;
        }
        CrashlyticsLifecycleEvents crashlyticsLifecycleEvents = this.bindingDelegate;
        if (crashlyticsLifecycleEvents == null) {
            // When not yet attached the file lookup is skipped, avoiding a call on null events.
            hasEvents = false;
        }
        // An existing file is enough; otherwise fall back to the shared checker.
        if (hasEvents && crashlyticsLifecycleEvents.getFile(fileNameSource.getFileName()).exists()) {
            return true;
        }
        return AvailabilityChecker.getInstance().isAvailable(context);
    }
}
