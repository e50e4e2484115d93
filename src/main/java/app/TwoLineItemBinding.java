/*
 * Binds a two-line list item layout: inflate creates it from R.layout.two_line_item without
 * attaching it, optionally adds it to the parent, and passes it to bind, which looks up three
 * required children and returns a binding or throws naming the first missing ID. getView returns
 * the root via getRoot. Static counters, shared by every call and kept in 0..127, decide on parity
 * whether guard branches throw.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TwoLineItemBinding implements Binding {
    // Counters that drive the guard branches below
    private static int state = 0;
    private static int seed = 1;
    private final RootLayout root;
    /**
     * container holds the content child; titleView and subtitleView hold item_title and
     * item_subtitle.
     */
    public final View container;
    public final TextView titleView;
    public final TextView subtitleView;

    @Override
    public View getView() {
        // Example from the initial values: i is 8 and state becomes 8, getRoot moves seed to 91
        // and state to 28 without throwing, and the even i skips this guard.
        int i = seed + 7;
        state = i % 128;
        RootLayout root = getRoot();
        if (i % 2 != 0) {
            // Guard branch: throws ArithmeticException when taken
            int i1 = 23 / 0;
        }
        return root;
    }

    private TwoLineItemBinding(RootLayout root, View container, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public RootLayout getRoot() {
        int i = state + 83;
        seed = i % 128;
        int i1 = i % 2;
        RootLayout root = this.root;
        int i2 = seed + 65;
        state = i2 % 128;
        if (i2 % 2 != 0) {
            // Guard branch: throws ArithmeticException when taken
            int i3 = 61 / 0;
        }
        return root;
    }

    public static TwoLineItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = state + 93;
        seed = i % 128;
        int i1 = i % 2;
        // Inflating with attachToRoot false returns the item layout itself, so bind receives the
        // item root even when z adds it to viewGroup.
        View inflate = layoutInflater.inflate(R.layout.two_line_item, viewGroup, false);
        // With z true viewGroup must be non-null.
        if (z) {
            viewGroup.addView(inflate);
            int i2 = state + 33;
            seed = i2 % 128;
            int i3 = i2 % 2;
        }
        return bind(inflate);
    }

    public static TwoLineItemBinding bind(View view) {
        int i = state + 55;
        seed = i % 128;
        // id is updated before each lookup so the throw names the first ID that returned null.
        int id = R.id.content;
        View content = ViewLookup.findChildViewById(view, id);
        if (i % 2 == 0) {
            // Guard branch: throws NullPointerException when taken
            int length = ((Object[]) null).length;
        }
        if (content != null) {
            id = R.id.item_title;
            TextView textView = (TextView) ViewLookup.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.item_subtitle;
                TextView textView2 = (TextView) ViewLookup.findChildViewById(view, id);
                if (textView2 != null) {
                    // view must itself be a RootLayout or the cast throws ClassCastException.
                    TwoLineItemBinding binding = new TwoLineItemBinding((RootLayout) view, content, textView, textView2);
                    int i2 = state + 39;
                    seed = i2 % 128;
                    if (i2 % 2 == 0) {
                        // Guard branch: throws NullPointerException when taken
                        ((Object) null).hashCode();
                    }
                    return binding;
                }
            }
        }
        // Example: if item_subtitle is missing, the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
