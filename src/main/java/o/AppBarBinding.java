/*
 * Wraps an already-inflated view tree whose root is a CoordinatorLayout and holds typed references
 * to four required children: an AppBarLayout, a setSharedElementReturnTransition container, a
 * Toolbar and a SafeParcelableSerializer. The static bind method fetches each child by resource id
 * in a fixed order. It builds the instance through the private constructor only when all four are
 * non-null, and otherwise throws naming the id that came back null. Once built, the fields are
 * final and the root is exposed through getCoordinatorView and through the endAnimations method
 * IPackageStatsObserver$Stub. The two static counters are shared by every instance and every call.
 */
package o;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding implements endAnimations {
    // Counters driving the obfuscated control flow.
    private static int pathState = 1;
    /**
     * Every update reduces with % 128, so after their first write both counters stay within
     * 0..127.
     */
    private static int pathCounter = 0;

    public final AppBarLayout appBarLayout;
    public final SafeParcelableSerializer footerView;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Holds the same object as coordinatorLayout, since bind passes the root view for both
     * parameters.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    public final setSharedElementReturnTransition contentContainer;

    @Override
    public View IPackageStatsObserver$Stub() {
        int i = pathState + 71;
        pathCounter = i % 128;
        int i2 = i % 2;
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorView = getCoordinatorView();
        int i3 = pathState + 95;
        pathCounter = i3 % 128;
        int i4 = i3 % 2;
        return coordinatorView;
    }

    private AppBarBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, AppBarLayout appBarLayout, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, setSharedElementReturnTransition contentContainer, androidx.appcompat.widget.Toolbar toolbar, SafeParcelableSerializer footerView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
        this.footerView = footerView;
    }

    public androidx.coordinatorlayout.widget.CoordinatorLayout getCoordinatorView() {
        int i = pathState + 43;
        pathCounter = i % 128;
        int i2 = i % 2;
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = this.rootView;
        int i3 = pathCounter + 17;
        pathState = i3 % 128;
        int i4 = i3 % 2;
        return coordinatorLayout;
    }

    /**
     * Builds the binding from a root that must be a CoordinatorLayout; a root of another type
     * fails with ClassCastException at the cast below. i always holds the id of the lookup in
     * progress, so a null result at any level drops to the throw with that id.
     */
    public static AppBarBinding bind(View view) {
        int i = containsValue.Stub.b006300630063c0063c;
        AppBarLayout appBarLayout = (AppBarLayout) endAnimation.IPackageStatsObserver$Stub(view, i);
        if (appBarLayout != null) {
            int i2 = pathCounter + 77;
            pathState = i2 % 128;
            int i3 = i2 % 2;
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) view;
            i = containsValue.Stub.MediaDescriptionCompat;
            setSharedElementReturnTransition contentContainer = (setSharedElementReturnTransition) endAnimation.IPackageStatsObserver$Stub(view, i);
            if (contentContainer != null) {
                i = containsValue.Stub.RatingCompat$1;
                androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) endAnimation.IPackageStatsObserver$Stub(view, i);
                if (toolbar != null) {
                    int i4 = pathState + 39;
                    pathCounter = i4 % 128;
                    int i5 = i4 % 2;
                    i = containsValue.Stub.MediaMetadataCompat$1;
                    SafeParcelableSerializer footerView = (SafeParcelableSerializer) endAnimation.IPackageStatsObserver$Stub(view, i);
                    if (footerView != null) {
                        AppBarBinding appBarBinding = new AppBarBinding(coordinatorLayout, appBarLayout, coordinatorLayout, contentContainer, toolbar, footerView);
                        int i6 = pathCounter + 49;
                        pathState = i6 % 128;
                        int i7 = i6 % 2;
                        return appBarBinding;
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message; an id the
        // Resources can't resolve makes this call throw Resources.NotFoundException instead.
        String valueOf = String.valueOf(view.getResources().getResourceName(i));
        throw new NullPointerException(valueOf.length() != 0 ? "Missing required view with ID: ".concat(valueOf) : new String("Missing required view with ID: "));
    }
}
