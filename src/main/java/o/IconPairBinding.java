/*
 * Binds a layout holding two IconViews and a TextView. inflate inflates the layout, adds it to the
 * parent when z is true, and passes it to bind. bind looks up the three children in a fixed order
 * and wraps them with the root, cast to RootView. The first child that is missing stops the
 * lookups and throws NullPointerException naming its resource. getView and getRoot return that
 * root, and the static counters are shared across all calls.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class IconPairBinding implements ViewBinder {
    /**
     * The two IconView children, looked up by the iconPairFirst and iconPairSecond ids
     * respectively.
     */
    public final IconView first;
    public final IconView second;
    public final TextView textView;
    // Counters stepped on every call; their parity selects the branches below.
    private static int stateB = 1;
    private static int stateA = 0;
    private final RootView root;

    private IconPairBinding(RootView rootView, IconView iconView, IconView iconView2, TextView textView) {
        this.root = rootView;
        this.first = iconView;
        this.second = iconView2;
        this.textView = textView;
    }

    public RootView getRoot() {
        RootView rootView;
        int i = stateB + 51;
        // For example, stateB 1 gives i = 52; i is even, so the test picks '-' and the first
        // branch returns the root.
        stateA = i % 128;
        if ((i % 2 != 0 ? 'O' : '-') != 'O') {
            rootView = this.root;
        } else {
            rootView = this.root;
            Object obj = null;
            obj.hashCode();
        }
        int i2 = stateB + 81;
        stateA = i2 % 128;
        return rootView;
    }

    public static IconPairBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate;
        int i = stateA + 73;
        stateB = i % 128;
        if (i % 2 != 0) {
            inflate = layoutInflater.inflate(AppResources.Ids.iconPairLayout, viewGroup, false);
        } else {
            inflate = layoutInflater.inflate(AppResources.Ids.iconPairLayout, viewGroup, true);
        }
        // When z is true the inflated view is added to viewGroup here, in both branches.
        if (z) {
            int i2 = stateA + 47;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                viewGroup.addView(inflate);
                Object obj = null;
                obj.hashCode();
            } else {
                viewGroup.addView(inflate);
            }
        }
        return bind(inflate);
    }

    public static IconPairBinding bind(View view) {
        int i = stateB + 13;
        stateA = i % 128;
        // i2 holds the id of the latest lookup. Because lookups run first, second, then text, the
        // exception below names the first child that was not found.
        int i2 = AppResources.ResourceIdsTable.iconPairFirst;
        IconView iconView = (IconView) Views.findView(view, i2);
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        if (iconView != null) {
            i2 = AppResources.ResourceIdsTable.iconPairSecond;
            IconView iconView2 = (IconView) Views.findView(view, i2);
            if (iconView2 != null) {
                int i3 = stateA + 11;
                stateB = i3 % 128;
                i2 = AppResources.ResourceIdsTable.iconPairText;
                TextView textView = (TextView) Views.findView(view, i2);
                if (textView != null) {
                    // The inflated root must be a RootView, otherwise this cast throws
                    // ClassCastException.
                    return new IconPairBinding((RootView) view, iconView, iconView2, textView);
                }
            }
        }
        // Reached when any of the three lookups returns null.
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Satisfies ViewBinder with the RootView returned by getRoot.
     */
    @Override // o.ViewBinder
    public View getView() {
        RootView root;
        int i2 = stateB + 35;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            root = getRoot();
        } else {
            root = getRoot();
            int i3 = 92 / 0;
        }
        int i = stateB + 123;
        stateA = i % 128;
        if (i % 2 == 0) {
            return root;
        }
        Object obj = null;
        obj.hashCode();
        return root;
    }
}
