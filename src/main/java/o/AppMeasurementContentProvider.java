/*
 * Binds a CoordinatorLayout root to its required children and holds them in final fields. bind
 * looks up every child, builds the nested binding for the included view, and throws if a required
 * child is absent. getView and getRootLayout both return the root. Two static counters step modulo
 * 128 on these calls, but no returned value depends on them.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class AppMeasurementContentProvider implements LayoutBinding {
    // Parity counters; permissionLauncher stays odd, so the throwing branches are never taken.
    private static int permissionLauncher = 1;
    /**
     * Second counter, stepped together with permissionLauncher; both are static and shared by
     * every instance.
     */
    private static int lastIndex;
    private final CoordinatorLayout  rootLayout;
    public final FrameLayout bottomLayout;
    public final NestedLayoutBinding job;
    public final CoordinatorLayout parentLayout;
    /**
     * Private, so instances come only from bind, which passes the same CoordinatorLayout as both
     * rootLayout and parentLayout.
     */
    private AppMeasurementContentProvider(CoordinatorLayout  rootLayout, FrameLayout bottomLayout, FrameLayout topLayout, NestedLayoutBinding job, CoordinatorLayout parentLayout, View topView) {
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.job = job;
        this.parentLayout = parentLayout;
        this.view = topView;
    }
    public final FrameLayout topLayout;
    public final View view;




    public CoordinatorLayout  getRootLayout() {
        int i = (permissionLauncher + 21) % 128;
        lastIndex = i;
        int i2 = i % 2;
        CoordinatorLayout  coordinatorLayout  = this.rootLayout;
        int i3 = (lastIndex + 107) % 128;
        permissionLauncher = i3;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return coordinatorLayout ;
    }

    /**
     * Looks up the children in a fixed order: bottom_layout, top_layout, included_layout,
     * top_view. Before each lookup, id is set to that child's ID, so the throw after the nested
     * blocks names the first child found missing.
     */
    public static AppMeasurementContentProvider bind(View view) {
        int id = AppResources.ResourceIdsTable.bottom_layout;
        FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(view, id);
        int state = 1;
        boolean missingBottom = frameLayout == null;
        if (!missingBottom) {
            int i3 = (lastIndex + 69) % 128;
            permissionLauncher = i3;
            int i4 = i3 % 2;
            id = AppResources.ResourceIdsTable.top_layout;
            FrameLayout frameLayout2 = (FrameLayout) ViewLookup.findChildViewById(view, id);
            boolean missingTop = frameLayout2 == null;
            if (!missingTop) {
                // state goes from 1 to 94 once top_layout is found, then to 84 once
                // included_layout is found. Only 84 lets binding continue, so a missing included
                // view falls through to the throw with id still set to included_layout.
                state = 94;
                id = AppResources.ResourceIdsTable.included_layout;
                View includedView = ViewLookup.findChildViewById(view, id);
                if (includedView != null) {
                    state = 84;
                }
                if (state == 84) {
                    NestedLayoutBinding job = NestedLayoutBinding.bind(includedView);
                    // The root itself must be a CoordinatorLayout, or this cast fails before
                    // top_view is looked up.
                    CoordinatorLayout  coordinatorLayout  = (CoordinatorLayout ) view;
                    id = AppResources.ResourceIdsTable.top_view;
                    View topView = ViewLookup.findChildViewById(view, id);
                    if (topView != null) {
                        AppMeasurementContentProvider binding = new AppMeasurementContentProvider(coordinatorLayout , frameLayout, frameLayout2, job, coordinatorLayout , topView);
                        int i5 = (permissionLauncher + 65) % 128;
                        lastIndex = i5;
                        int i6 = i5 % 2;
                        return binding;
                    }
                }
            }
        }
        // For example, if top_layout is absent, id still holds top_layout, and the message reads
        // "Missing required view with ID: " followed by that resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }

    @Override
    public View getView() {
        // Returns the root CoordinatorLayout from getRootLayout, the same object stored as
        // parentLayout.
        int i = (permissionLauncher + 95) % 128;
        lastIndex = i;
        CoordinatorLayout  coordinatorLayout ;
        if (!(i % 2 == 0)) {
            coordinatorLayout  = getRootLayout();
            int i3 = 0 / 0;
        } else {
            coordinatorLayout  = getRootLayout();
        }
        int i4 = (permissionLauncher + 33) % 128;
        lastIndex = i4;
        int i5 = i4 % 2;
        return coordinatorLayout ;
    }
}
