/*
 * Binds an inflated view tree to typed references to its callback view and progress bar, in the
 * style of Android view binding. The static bind method finds each child by resource id and only
 * builds the holder when both are present. If either is missing, it throws with the resource name
 * of the missing id, so a layout mismatch fails at bind time rather than on first use.
 */
package o;

import android.view.View;
import android.widget.ProgressBar;

public final class ProviderInstaller$ProviderInstallListener implements LayoutBinding {
    public final SessionReportingCoordinator$$ExternalSyntheticLambda1 callback;
    public final ProgressBar progressBar;

    private final InstallListenerLayout root;

    @Override
    public View getView() {
        return getRoot();
    }

    private ProviderInstaller$ProviderInstallListener(InstallListenerLayout rootView, SessionReportingCoordinator$$ExternalSyntheticLambda1 callback, ProgressBar progressBar) {
        this.root = rootView;
        this.callback = callback;
        this.progressBar = progressBar;
    }

    public InstallListenerLayout getRoot() {
        return root;
    }

    /**
     * The variable id always holds the most recent lookup. If the callback view is missing, the
     * error names the callback id. If only the progress bar is missing, it names the progress id.
     */
    public static ProviderInstaller$ProviderInstallListener bind(View rootView) {
        int id = AppResources.ResourceIdsTable.installListenerCallback;
        SessionReportingCoordinator$$ExternalSyntheticLambda1 callback = ((SessionReportingCoordinator$$ExternalSyntheticLambda1) ViewFinder.findChildById(rootView, id));
        if (callback != null) {
            id = AppResources.ResourceIdsTable.installListenerProgress;
            ProgressBar progressBar = ((ProgressBar) ViewFinder.findChildById(rootView, id));
            if (progressBar != null) {
                // The root itself must be an InstallListenerLayout; a root of any other type makes
                // this cast throw ClassCastException.
                return new ProviderInstaller$ProviderInstallListener((InstallListenerLayout) rootView, callback, progressBar);
            }
        }
        // Reached only when a lookup returned null. getResourceName throws
        // Resources.NotFoundException if the id is unknown to the root's resources.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
