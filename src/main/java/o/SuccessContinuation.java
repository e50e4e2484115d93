/*
 * View binding that holds a root of type setTabSelected and one required TextView. inflate
 * inflates the layout without attaching it, adds it to the parent only when asked, then passes it
 * to bind. bind looks up the TextView and wraps both views. The two static counters are shared by
 * all instances and static calls. Each call steps one of them by a constant modulo 128 and
 * branches on its parity.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class SuccessContinuation implements endAnimations {
    private static int stateCounter = 1;
    private static int stateIndex = 0;
    private final setTabSelected IPackageStatsObserver$Stub;
    public final TextView onGetStatsCompleted;

    @Override // o.endAnimations
    public View IPackageStatsObserver$Stub() {
        try {
            int i = (stateCounter + 81) % 128;
            stateIndex = i;
            if (!(i % 2 != 0)) {
                return onGetStatsCompleted();
            }
            setTabSelected root = onGetStatsCompleted();
            int length = ((Object[]) null).length;
            return root;
        } catch (Throwable th) {
            throw th;
        }
    }

    private SuccessContinuation(setTabSelected root, TextView textView) {
        this.IPackageStatsObserver$Stub = root;
        this.onGetStatsCompleted = textView;
    }

    public setTabSelected onGetStatsCompleted() {
        int i = (stateCounter + 37) % 128;
        stateIndex = i;
        int i2 = i % 2;
        setTabSelected root = this.IPackageStatsObserver$Stub;
        int i3 = (stateIndex + 109) % 128;
        stateCounter = i3;
        int i4 = i3 % 2;
        return root;
    }

    public static SuccessContinuation inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        try {
            int i = (stateIndex + 103) % 128;
            stateCounter = i;
            int i2 = i % 2;
            // attachToRoot is false, so root is the inflated layout itself rather than viewGroup.
            View root = layoutInflater.inflate(ResourceIdTable.Ids.addContentView, viewGroup, false);
            // When z is true the character is '?' and root is added to viewGroup. When z is false,
            // root stays detached.
            if ((z ? '?' : ' ') == '?') {
                viewGroup.addView(root);
                int i3 = (stateCounter + 17) % 128;
                stateIndex = i3;
                int i4 = i3 % 2;
            }
            SuccessContinuation binding = bind(root);
            int i5 = (stateCounter + 117) % 128;
            stateIndex = i5;
            if (!(i5 % 2 != 0)) {
                return binding;
            }
            int i6 = 71 / 0;
            return binding;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static SuccessContinuation bind(View view) {
        try {
            int i = (stateCounter + 79) % 128;
            stateIndex = i;
            int id;
            // Both parity branches look up the same ActionBar id inside view.
            if (!(i % 2 == 0)) {
                id = ResourceIdTable.ResourceIdsTable.ActionBar;
                TextView textView = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
                int length = ((Object[]) null).length;
                if (textView != null) {
                    // view is cast to setTabSelected, so a root of any other type throws
                    // ClassCastException here.
                    SuccessContinuation binding = new SuccessContinuation((setTabSelected) view, textView);
                    int i3 = (stateCounter + 7) % 128;
                    stateIndex = i3;
                    if (!(i3 % 2 != 0)) {
                        return binding;
                    }
                    int length2 = ((Object[]) null).length;
                    return binding;
                }
            } else {
                id = ResourceIdTable.ResourceIdsTable.ActionBar;
                TextView textView2 = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
                if (textView2 != null) {
                    SuccessContinuation binding = new SuccessContinuation((setTabSelected) view, textView2);
                    int i3 = (stateCounter + 7) % 128;
                    stateIndex = i3;
                    if (!(i3 % 2 != 0)) {
                        return binding;
                    }
                    int length = ((Object[]) null).length;
                    return binding;
                }
            }
            // Reached when the lookup returned null. id still holds the id just searched, so the
            // message names the missing view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable th) {
            throw th;
        }
    }
}
