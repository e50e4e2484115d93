/*
 * Binds a linear panel layout: inflate creates the view from R.layout.linear_panel and passes it
 * to bind, which looks up an included section and four more children by ID and returns a binding
 * or throws naming the first missing ID. The included section is wrapped by
 * IncludedLayoutBinding.bind and kept as holder. getView returns the root through getRoot. Two
 * static counters, shared by every call of these methods and kept in 0..127, select by parity
 * whether guard branches throw and which attach flag inflate uses.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearPanelBinding implements Binding {
    // Counters that drive the guard branches below
    private static int state = 0;
    private static int seed = 1;
    /**
     * Root view cast from the view given to bind; returned by getRoot and getView.
     */
    private final RootLayout root;
    /**
     * Nested binding for the included_content child, built before the other lookups.
     */
    public final IncludedLayoutBinding holder;
    /**
     * icon holds action_primary and labelView holds action_secondary.
     */
    public final ActionButton icon;
    public final ActionButton labelView;
    public final LinearLayout container;
    public final TextView titleView;

    @Override
    public View getView() {
        // Example from the initial values: i is 3 and seed becomes 3, getRoot then sets state to
        // 74 and seed to 43, and i2 is 85, odd, so no guard is taken.
        int i = state + 3;
        seed = i % 128;
        int i1 = i % 2;
        RootLayout root = getRoot();
        int i2 = state + 11;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            // Guard branch: throws NullPointerException when taken
            int length = ((Object[]) null).length;
        }
        return root;
    }

    private LinearPanelBinding(RootLayout root, IncludedLayoutBinding holder, ActionButton icon, ActionButton labelView, LinearLayout container, TextView titleView) {
        this.root = root;
        this.holder = holder;
        this.icon = icon;
        this.labelView = labelView;
        this.container = container;
        this.titleView = titleView;
    }

    /**
     * Returns the stored root; the counter writes do not change it.
     */
    public RootLayout getRoot() {
        int i = seed + 71;
        state = i % 128;
        int i1 = i % 2;
        RootLayout root = this.root;
        int i2 = state + 97;
        seed = i2 % 128;
        int i3 = i2 % 2;
        return root;
    }

    /**
     * Precondition: with z true viewGroup must be non-null, since addView is called on it.
     */
    public static LinearPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = seed + 31;
        state = i % 128;
        View view;
        // The counter's parity picks attachToRoot: odd passes true to inflate, even passes false.
        if (i % 2 != 0) {
            view = layoutInflater.inflate(R.layout.linear_panel, viewGroup, true);
        } else {
            view = layoutInflater.inflate(R.layout.linear_panel, viewGroup, false);
        }
        if (z) {
            viewGroup.addView(view);
        }
        // bind either returns a new binding or throws NullPointerException for a missing child, so
        // inflate never returns null.
        LinearPanelBinding binding = bind(view);
        int i2 = state + 63;
        seed = i2 % 128;
        int i3 = i2 % 2;
        return binding;
    }

    public static LinearPanelBinding bind(View view) {
        int i = seed + 33;
        state = i % 128;
        // id tracks the ID being looked up so the final throw can name whichever lookup failed
        // first.
        int id = R.id.included_content;
        View content = ViewLookup.findChildViewById(view, id);
        if (i % 2 != 0) {
            // Guard branch: throws NullPointerException when taken
            int length = ((Object[]) null).length;
        }
        if (content != null) {
            // holder is built as soon as the included child is found, before the remaining
            // children are checked.
            IncludedLayoutBinding holder = IncludedLayoutBinding.bind(content);
            id = R.id.action_primary;
            ActionButton icon = (ActionButton) ViewLookup.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.action_secondary;
                ActionButton labelView = (ActionButton) ViewLookup.findChildViewById(view, id);
                if (labelView != null) {
                    id = R.id.container;
                    LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.caption;
                        TextView textView = (TextView) ViewLookup.findChildViewById(view, id);
                        if (textView != null) {
                            // The cast requires the passed view itself to be a RootLayout;
                            // otherwise ClassCastException is thrown here, after all lookups
                            // succeeded.
                            LinearPanelBinding binding = new LinearPanelBinding((RootLayout) view, holder, icon, labelView, linearLayout, textView);
                            int i1 = state + 91;
                            seed = i1 % 128;
                            if (i1 % 2 == 0) {
                                // Guard branch: throws ArithmeticException when taken
                                int i2 = 56 / 0;
                            }
                            return binding;
                        }
                    }
                }
            }
        }
        // Example: if container is missing, id holds R.id.container and its resource name ends the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
