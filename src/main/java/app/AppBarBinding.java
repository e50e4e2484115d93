/*
 * Binds the child views of an app bar layout to typed fields. The static bind casts the given view
 * to the root AppBarLayout, then looks up the content layout, toolbar, serializer and bottom bar
 * by resource ID through ViewFinder in that order. It builds an instance only when every lookup
 * returns non-null. getRoot hands back the stored root through getRootAppBar, and the static
 * counters are rewritten on each call.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding implements BindingRoot {
    /**
     * Reassigned as an offset of counter, modulo 128, so it stays in 0..127 after its first write.
     */
    private static int recentIndex = 1;
    /**
     * Its parity plus a fixed offset chooses which branch getRoot and bind take; bind stores it
     * modulo 128.
     */
    private static int counter;
    public final AppBarLayout appBar;
    private final AppBarLayout rootView;
    public final FrameLayout contentLayout;
    public final Toolbar toolbar;
    public final SafeParcelableSerializer serializer;
    public final FrameLayout bottomBar;

    /**
     * When built by bind, the first two arguments are the same view, so rootView and appBar refer
     * to one object.
     */
    private AppBarBinding(AppBarLayout appBarLayout, AppBarLayout appBarLayout2, FrameLayout frameLayout, Toolbar toolbar, SafeParcelableSerializer safeParcelableSerializer, FrameLayout frameLayout2) {
        this.rootView = appBarLayout;
        this.appBar = appBarLayout2;
        this.contentLayout = frameLayout;
        this.toolbar = toolbar;
        this.serializer = safeParcelableSerializer;
        this.bottomBar = frameLayout2;
    }

    @Override
    public View getRoot() {
        int i2 = counter + 105;
        recentIndex = i2 % 128;
        if (i2 % 2 == 0) {
            AppBarLayout root = getRootAppBar();
            int i4 = 74 / 0;
            return root;
        }
        return getRootAppBar();
    }

    public AppBarLayout getRootAppBar() {
        int i = counter + 83;
        recentIndex = i % 128;
        int i1 = i % 2;
        AppBarLayout root = rootView;
        int i2 = counter + 53;
        recentIndex = i2 % 128;
        int i3 = i2 % 2;
        return root;
    }

    /**
     * The view passed in must itself be an AppBarLayout, or the cast below throws
     * ClassCastException. i3 always holds the ID of the latest lookup, so the exception thrown at
     * the end names the first child that was not found.
     */
    public static AppBarBinding bind(View view) {
        FrameLayout frameLayout;
        int i = counter + 77;
        recentIndex = i % 128;
        int i2 = i % 2;
        AppBarLayout appBarLayout = (AppBarLayout) view;
        int i3 = R.id.contentLayout;
        if (i2 == 0) {
            FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findView(view, i3);
            try {
                Object obj = null;
                obj.hashCode();
                frameLayout = frameLayout2;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            frameLayout = (FrameLayout) ViewFinder.findView(view, i3);
        }
        // The checks are nested, so a lookup runs only after every earlier one has succeeded.
        if (frameLayout != null) {
            i3 = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findView(view, i3);
            if (toolbar != null) {
                i3 = R.id.serializer;
                SafeParcelableSerializer safeParcelableSerializer = (SafeParcelableSerializer) ViewFinder.findView(view, i3);
                if (safeParcelableSerializer != null) {
                    i3 = R.id.bottomBar;
                    FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findView(view, i3);
                    if (frameLayout3 != null) {
                        // The root is passed twice and fills both rootView and appBar.
                        AppBarBinding binding = new AppBarBinding(appBarLayout, appBarLayout, frameLayout, toolbar, safeParcelableSerializer, frameLayout3);
                        int i4 = recentIndex + 21;
                        counter = i4 % 128;
                        int i5 = i4 % 2;
                        return binding;
                    }
                }
            }
        }
        // Worked case: content layout found but toolbar missing leaves i3 = R.id.toolbar, so the
        // message ends with the toolbar's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
    }
}
