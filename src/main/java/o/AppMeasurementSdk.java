/*
 * Binds a view tree rooted at a CoordinatorLayout: bind looks up six children by resource id,
 * builds a nested onStartJob binding from one of them, and stores everything with the root in an
 * immutable holder. The root is kept both as the private root and the public content field, and
 * getRoot and IPackageStatsObserver$Stub return it. The first missing child stops the lookups and
 * is named in a NullPointerException. The static counters are shared by every instance and every
 * bind call.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public final class AppMeasurementSdk implements endAnimations {
    private final androidx.coordinatorlayout.widget.CoordinatorLayout root;
    public final setSharedElementReturnTransition transition;
    public final Button okButton;
    public final Button cancelButton;
    public final LinearLayout container;
    public final onStartJob job;
    /**
     * Same object as root; bind passes the root view for both.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout content;
    public final View footer;

    // Call counters; some branches fault on purpose depending on their parity.
    private static int sCounter = 1;
    private static int sIndex = 0;


    private AppMeasurementSdk(androidx.coordinatorlayout.widget.CoordinatorLayout root, setSharedElementReturnTransition transition, Button okButton, Button cancelButton, LinearLayout container, onStartJob job, androidx.coordinatorlayout.widget.CoordinatorLayout content, View footer) {

        this.root = root;
        this.transition = transition;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.container = container;
        this.job = job;
        this.content = content;
        this.footer = footer;
    }

    /**
     * Returns the root; both branches assign the same field.
     */
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        androidx.coordinatorlayout.widget.CoordinatorLayout layout;
        sCounter = (sIndex + 17) % 128;
        if (sCounter % 2 != 0) {
            layout = this.root;
        } else {
            layout = this.root;
            int check = 43 / 0;
        }

        sIndex = (sCounter + 47) % 128;
        if (sIndex % 2 != 0) {
            int check = 10 / 0;
        }

        return layout;
    }

    @Override
    public View IPackageStatsObserver$Stub() {
        sIndex = (sCounter + 39) % 128;
        androidx.coordinatorlayout.widget.CoordinatorLayout layout = this.getRoot();
        sCounter = (sIndex + 13) % 128;
        if (sCounter % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return layout;
    }

    public static AppMeasurementSdk bind(View view) {
        sIndex = (sCounter + 95) % 128;
        // id tracks the current lookup so the throw below names whichever child was missing.
        int id = ResourceIdTable.ResourceIdsTable.IntentSenderRequest$Companion$CREATOR$1;
        missing:
        {
            setSharedElementReturnTransition transition = (setSharedElementReturnTransition) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (transition == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.ActivityResultContract;
            Button okButton = (Button) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (okButton == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.Keep;
            Button cancelButton = (Button) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (cancelButton == null) {
                break missing;
            }
            id = ResourceIdTable.ResourceIdsTable.setSupportProgress;
            LinearLayout container = (LinearLayout) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (container == null) {
                break missing;
            }
            // Same id that AppMeasurementSdk$EventInterceptor uses for its onStartJob child; the
            // view is left untyped and handed to onStartJob.bind.
            id = ResourceIdTable.ResourceIdsTable.setAutoSizeTextTypeUniformWithConfiguration;
            View jobView = endAnimation.IPackageStatsObserver$Stub(view, id);
            if (jobView == null) {
                break missing;
            }
            sIndex = (sCounter + 29) % 128;
            onStartJob job = onStartJob.bind(jobView);
            // The root cast happens after five children are found; a root that is not a
            // CoordinatorLayout throws ClassCastException here rather than the
            // NullPointerException below.
            androidx.coordinatorlayout.widget.CoordinatorLayout root = (androidx.coordinatorlayout.widget.CoordinatorLayout) view;
            id = ResourceIdTable.ResourceIdsTable.IconCompat;
            View footer = endAnimation.IPackageStatsObserver$Stub(view, id);
            if (sIndex % 2 != 0) {
                int check = 2 / 0;
            }
            if (footer == null) {
                break missing;
            }
            // root fills both the root and content arguments.
            return new AppMeasurementSdk(root, transition, okButton, cancelButton, container, job, root, footer);
        }

        // For example, a missing footer leaves id at ResourceIdsTable.IconCompat and the message
        // shows that resource's name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
