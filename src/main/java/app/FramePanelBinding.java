/*
 * Binds a panel layout's views to typed fields: bind takes the root view, looks up nine required
 * children by resource ID and, only if all are found, returns a binding holding them; otherwise it
 * throws naming the first missing ID. getView and getContainer hand back the root, which is also
 * stored as header. bind, getView and getContainer all advance two static counters shared by every
 * instance, and on some counter parities a guard branch throws.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class FramePanelBinding implements Binding {
    // Counters that drive the guard branches below
    private static int state = 0;
    private static int seed = 1;
    /**
     * Root view of the layout; bind passes the same object for header, so root and header always
     * refer to one view.
     */
    private final RootLayout root;
    public final RootLayout header;
    public final TextView title;
    public final FrameLayout frame;
    /**
     * firstButton holds action_extra, secondButton action_primary and thirdButton
     * action_secondary, in the order bind looks them up.
     */
    public final ActionButton firstButton;
    public final ActionButton secondButton;
    public final ActionButton thirdButton;
    public final ElevationView elevationView;
    /**
     * labelView, valueView and footer hold primary_text, secondary_text and caption respectively.
     */
    public final TextView labelView;
    public final TextView valueView;
    public final TextView footer;

    @Override
    public View getView() {
        int i = seed + 5;
        state = i % 128;
        int i2 = i % 2;
        RootLayout container = getContainer();
        // getContainer writes only seed, so state still holds the value set above; from the
        // initial values state is 6, getContainer leaves seed at 69, i3 is 79 and, being odd,
        // skips the guard.
        int i3 = state + 73;
        seed = i3 % 128;
        if (i3 % 2 == 0) {
            // Guard branch: throws ArithmeticException when taken
            int i4 = 59 / 0;
        }
        return container;
    }

    /**
     * Private, so instances come only from bind, which checks every view for null first.
     */
    private FramePanelBinding(RootLayout root, RootLayout header, TextView title, FrameLayout frame, ActionButton firstButton, ActionButton secondButton, ActionButton thirdButton, ElevationView elevationView, TextView labelView, TextView valueView, TextView footer) {
        this.root = root;
        this.header = header;
        this.title = title;
        this.frame = frame;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.elevationView = elevationView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.footer = footer;
    }

    /**
     * Returns the stored root; the counter writes here change only seed and never the result.
     */
    public RootLayout getContainer() {
        int i = state + 113;
        seed = i % 128;
        int i2 = i % 2;
        RootLayout container = this.root;
        int i3 = state + 63;
        seed = i3 % 128;
        int i4 = i3 % 2;
        return container;
    }

    /**
     * Precondition: view must be a RootLayout, or the cast throws ClassCastException before any
     * lookup.
     */
    public static FramePanelBinding bind(View view) {
        int i = state + 3;
        seed = i % 128;
        RootLayout root = (RootLayout) view;
        // id is reassigned before each lookup, so when a lookup returns null the throw at the end
        // reports that very ID.
        int id = R.id.title;
        TextView title = (TextView) ViewLookup.findChildViewById(view, id);
        // On the first call from the initial counters i is 3, so this guard is skipped.
        if (i % 2 == 0) {
            // Guard branch: throws NullPointerException when taken
            ((Object) null).hashCode();
        }
        // The nested checks stop at the first null view; later IDs are never looked up.
        if (title != null) {
            id = R.id.frame;
            FrameLayout frame = (FrameLayout) ViewLookup.findChildViewById(view, id);
            if (frame != null) {
                int i2 = seed + 9;
                state = i2 % 128;
                int i3 = i2 % 2;
                id = R.id.action_extra;
                ActionButton firstButton = (ActionButton) ViewLookup.findChildViewById(view, id);
                if (firstButton != null) {
                    id = R.id.action_primary;
                    ActionButton secondButton = (ActionButton) ViewLookup.findChildViewById(view, id);
                    if (secondButton != null) {
                        id = R.id.action_secondary;
                        ActionButton thirdButton = (ActionButton) ViewLookup.findChildViewById(view, id);
                        if (thirdButton != null) {
                            id = R.id.elevation_view;
                            ElevationView elevationView = (ElevationView) ViewLookup.findChildViewById(view, id);
                            if (elevationView != null) {
                                int i4 = state + 85;
                                seed = i4 % 128;
                                id = R.id.primary_text;
                                TextView labelView = (TextView) ViewLookup.findChildViewById(view, id);
                                if (i4 % 2 == 0) {
                                    // Guard branch: throws NullPointerException when taken
                                    int length = ((Object[]) null).length;
                                }
                                if (labelView != null) {
                                    id = R.id.secondary_text;
                                    TextView valueView = (TextView) ViewLookup.findChildViewById(view, id);
                                    if (valueView != null) {
                                        id = R.id.caption;
                                        TextView footer = (TextView) ViewLookup.findChildViewById(view, id);
                                        if (footer != null) {
                                            // root is passed twice, filling both root and header.
                                            return new FramePanelBinding(root, root, title, frame, firstButton, secondButton, thirdButton, elevationView, labelView, valueView, footer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if frame is missing, id still holds R.id.frame and the message ends with that
        // ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
