/*
 * View binding over a root of type setTabSelected that holds three required children: a
 * setIconifiedByDefault view, an ImageView and a TextView. inflate inflates without attaching,
 * adds the root to the parent when z is true, then calls bind. bind looks up the children in a
 * fixed order and fails on the first one that is absent. Static counters shared by all instances
 * are stepped modulo 128 on calls, and their parity selects a branch.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class TaskCompletionSource implements endAnimations {
    private static int stateCounter = 1;
    private static int stateIndex = 0;
    private final setTabSelected IPackageStatsObserver;
    public final ImageView IPackageStatsObserver$Stub;
    public final setIconifiedByDefault asInterface;
    public final TextView titleView;

    @Override // o.endAnimations
    public View IPackageStatsObserver$Stub() {
        // For example, with stateIndex at 0, (0 + 93) % 128 is 93, which is odd, so the root is
        // returned by the first branch.
        int i = (stateIndex + 93) % 128;
        stateCounter = i;
        if (!(i % 2 == 0)) {
            return onGetStatsCompleted();
        }
        setTabSelected root = onGetStatsCompleted();
        int length = ((Object[]) null).length;
        return root;
    }

    private TaskCompletionSource(setTabSelected root, setIconifiedByDefault iconifiedView, ImageView imageView, TextView textView) {
        this.IPackageStatsObserver = root;
        this.asInterface = iconifiedView;
        this.IPackageStatsObserver$Stub = imageView;
        this.titleView = textView;
    }

    public setTabSelected onGetStatsCompleted() {
        try {
            int i = (stateCounter + 91) % 128;
            stateIndex = i;
            setTabSelected root;
            if (!(i % 2 != 0)) {
                root = this.IPackageStatsObserver;
            } else {
                root = this.IPackageStatsObserver;
                int i1 = 82 / 0;
            }
            int i2 = (stateCounter + 21) % 128;
            stateIndex = i2;
            int i3 = i2 % 2;
            return root;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static TaskCompletionSource inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = ResourceIdTable.Ids.getDefaultViewModelCreationExtras;
        // Passing false for attachToRoot keeps root as the inflated view. It is attached below
        // only when z is true.
        View root = layoutInflater.inflate(i, viewGroup, false);
        if (z) {
            int i2 = (stateCounter + 7) % 128;
            stateIndex = i2;
            if (!(i2 % 2 != 0)) {
                viewGroup.addView(root);
            } else {
                viewGroup.addView(root);
                int i4 = 8 / 0;
            }
        }
        TaskCompletionSource binding = bind(root);
        int i3 = (stateIndex + 91) % 128;
        stateCounter = i3;
        if (!(i3 % 2 == 0)) {
            return binding;
        }
        int length2 = ((Object[]) null).length;
        return binding;
    }

    public static TaskCompletionSource bind(View view) {
        // id is reassigned before each lookup. When a child is missing, the exception below
        // therefore names that exact view.
        int id = ResourceIdTable.ResourceIdsTable.setSubtitle;
        setIconifiedByDefault iconifiedView = (setIconifiedByDefault) endAnimation.IPackageStatsObserver$Stub(view, id);
        // 'O' marks a found view. A null child here skips to the exception, which carries its id.
        if ((iconifiedView != null ? 'O' : 'P') == 'O') {
            int i2 = (stateIndex + 111) % 128;
            stateCounter = i2;
            int i3 = i2 % 2;
            id = ResourceIdTable.ResourceIdsTable.setBackInvokedCallbackEnabled;
            ImageView imageView = (ImageView) endAnimation.IPackageStatsObserver$Stub(view, id);
            if (imageView != null) {
                id = ResourceIdTable.ResourceIdsTable.setContentInsetStartWithNavigation;
                TextView textView = (TextView) endAnimation.IPackageStatsObserver$Stub(view, id);
                if (textView != null) {
                    // view is cast to setTabSelected, so a root of any other type throws
                    // ClassCastException.
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource((setTabSelected) view, iconifiedView, imageView, textView);
                    int i6 = (stateIndex + 91) % 128;
                    stateCounter = i6;
                    if (!(i6 % 2 == 0)) {
                        return taskCompletionSource;
                    }
                    int length = ((Object[]) null).length;
                    return taskCompletionSource;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // For example, a missing ImageView gives the resource name of
        // ResourceIdsTable.setBackInvokedCallbackEnabled in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
