/*
 * Wraps an inflated FrameLayout so callers can reach it through getRoot or through the
 * endAnimations method. inflate builds the view from AppResources.layout.frame, may attach it to
 * the parent, and hands it to bind, which checks it, casts it and stores it as the root. Every
 * method also updates the two shared static counters.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FrameBinding implements endAnimations {
    // Counters driving the parity checks in the methods below.
    private static int flowCounter = 0;
    private static int flowState = 1;
    
    /**
     * Set once by the constructor and returned unchanged by getRoot; it is whatever view bind was
     * given.
     */
    private final FrameLayout rootView;

    @Override
    public View IPackageStatsObserver$Stub() {
        int i = (flowState + 105) % 128;
        flowCounter = i;
        int i2 = i % 2;
        FrameLayout root = getRoot();
        int i3 = (flowCounter + 85) % 128;
        flowState = i3;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return root;
    }

    private FrameBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    public FrameLayout getRoot() {
        int i = flowState;
        int i2 = (i + 23) % 128;
        flowCounter = i2;
        int i3 = i2 % 2;
        FrameLayout frameLayout = this.rootView;
        int i4 = (i2 + 91) % 128;
        flowState = i4;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return frameLayout;
    }

    public static FrameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToRoot false and then added by hand, so bind always gets
        // the inflated layout itself and not the parent that inflate returns when it attaches.
        View inflate = layoutInflater.inflate(AppResources.layout.frame, viewGroup, false);
        if (z) {
            int i = (flowState + 93) % 128;
            flowCounter = i;
            int i2 = i % 2;
            viewGroup.addView(inflate);
        }
        FrameBinding bind = bind(inflate);
        int i3 = (flowCounter + 21) % 128;
        flowState = i3;
        if ((i3 % 2 != 0 ? '0' : 'J') == '0') {
            return bind;
        }
        int i4 = 5 / 0;
        return bind;
    }

    public static FrameBinding bind(View view) {
        int i = (flowState + 115) % 128;
        flowCounter = i;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        // A null view fails at once with a NullPointerException naming rootView; a view that is
        // not a FrameLayout fails on the cast with a ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FrameBinding frameBinding = new FrameBinding((FrameLayout) view);
        int i2 = (flowCounter + 55) % 128;
        flowState = i2;
        int i3 = i2 % 2;
        return frameBinding;
    }
}
