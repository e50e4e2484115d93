/*
 * Binds a screen layout rooted at a CoordinatorLayout to typed view references. bind looks up each
 * required child of the given root view by resource id, in a fixed order, and casts the root
 * itself to CoordinatorLayout. It builds the binding only when every lookup succeeds. The first
 * absent child ends the lookup with a NullPointerException naming that id's resource. getView
 * returns the root through getRootLayout, and both static counters are rewritten on each call and
 * shared by every instance.
 */
package o;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarScreenBinding implements LayoutBinding {
    // Branch counters; on some parities the methods below throw on purpose.
    private static int flowCounter = 1;
    private static int flowIndex;
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinator;
    public final ProgressBar progressBar;
    private final CoordinatorLayout rootLayout;
    public final SerializerView serializer;
    public final TransitionView transition;
    public final Toolbar toolbar;

    /**
     * bind passes the same root CoordinatorLayout as both rootLayout and coordinator, so those two
     * fields refer to one view.
     */
    private AppBarScreenBinding(CoordinatorLayout rootLayout, AppBarLayout appBarLayout, TransitionView transition, CoordinatorLayout coordinator, ProgressBar progressBar, Toolbar toolbar, SerializerView serializer) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.transition = transition;
        this.coordinator = coordinator;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.serializer = serializer;
    }

    public static AppBarScreenBinding bind(View view) {
        int step = flowIndex + 113;
        flowCounter = step % 128;
        // missingId is set just before each lookup. When a lookup returns null, the labeled block
        // exits with missingId still naming the absent view, which the exception message then
        // uses.
        int missingId;
        lookup: {
            missingId = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildView(view, missingId);
            if (step % 2 == 0) {
                int trap = 8 / 0;
            }
            if (appBarLayout == null) {
                break lookup;
            }
            missingId = R.id.transition;
            TransitionView transition = (TransitionView) ViewLookup.findChildView(view, missingId);
            if (transition == null) {
                break lookup;
            }
            step = flowIndex + 77;
            flowCounter = step % 128;
            // The root is cast rather than looked up, and only after the app bar and transition
            // children are found. A root that is not a CoordinatorLayout fails here with
            // ClassCastException instead of the missing-view error.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            missingId = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewLookup.findChildView(view, missingId);
            if (progressBar == null) {
                break lookup;
            }
            step = flowCounter + 85;
            flowIndex = step % 128;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewLookup.findChildView(view, missingId);
            if (step % 2 != 0) {
                int trap = 61 / 0;
            }
            if (toolbar == null) {
                break lookup;
            }
            missingId = R.id.serializer;
            SerializerView serializer = (SerializerView) ViewLookup.findChildView(view, missingId);
            // Only this final non-null check returns a binding; every other path leaves the block
            // and reaches the throw below.
            if (serializer != null) {
                return new AppBarScreenBinding(coordinatorLayout, appBarLayout, transition, coordinatorLayout, progressBar, toolbar, serializer);
            }
        }
        // Reached through break lookup or a null serializer. getResourceName turns the id into its
        // resource name, for example the app_bar_layout id's name when the first lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // o.LayoutBinding
    public final View getView() {
        int step = flowCounter + 11;
        flowIndex = step % 128;
        CoordinatorLayout layout = getRootLayout();
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return layout;
    }

    /**
     * Returns the root view stored at construction; getView delegates here.
     */
    public final CoordinatorLayout getRootLayout() {
        flowCounter = (flowIndex + 65) % 128;
        CoordinatorLayout coordinatorLayout = this.rootLayout;
        flowIndex = (flowCounter + 25) % 128;
        return coordinatorLayout;
    }
}
