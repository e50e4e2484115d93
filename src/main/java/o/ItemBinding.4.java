/*
 * Wraps an inflated item layout and holds its root plus five required child views as public
 * fields. inflate builds the view from the item layout, optionally adds it to the parent, and then
 * hands it to bind. bind looks up each child by ID and throws a NullPointerException naming the
 * first one it cannot find. Two static counters are shared across all instances and are rewritten
 * by the static methods and the root accessors.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemBinding implements RootViewBinding {
    // Counters stepped on each call; their parity picks branches, some of which throw on purpose.
    private static int counter = 1;
    /**
     * Paired with counter: each step sets one from the other plus a constant, modulo 128, so both
     * stay between 0 and 127.
     */
    private static int sCursor = 0;
    /**
     * The view passed to bind, returned unchanged by getRootLayout and getRoot.
     */
    private final RootLayout rootView;

    public final Button actionButton;

    public final LinearLayout container;

    public final TextView footerText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Private, so within this class only bind creates instances, and only after every view lookup
     * has succeeded.
     */
    private ItemBinding(RootLayout rootView, TextView titleText,
            Button actionButton, LinearLayout container,
            TextView subtitleText, TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.container = container;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Returns the stored root with its concrete RootLayout type, stepping counter from sCursor on
     * the way.
     */
    public RootLayout getRootLayout() {
        int i = sCursor + 19;
        counter = i % 128;
        RootLayout rootLayout = this.rootView;
        if ((i % 2 != 0 ? '\t' : '`') != '\t') {
            Object[] array = null;
            int length = array.length;
        }
        int i2 = sCursor + 93;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] array = null;
            int length = array.length;
        }
        return rootLayout;
    }

    /**
     * Meets RootViewBinding by returning getRootLayout's result as a plain View; the parity of
     * counter + 9 picks which path runs.
     */
    @Override
    public View getRoot() {
        int i = counter + 9;
        sCursor = i % 128;
        if ((i % 2 != 0 ? '/' : 'R') != '/') {
            return getRootLayout();
        }
        RootLayout rootLayout = getRootLayout();
        int i2 = 15 / 0;
        return rootLayout;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false gives the root the parent's layout
        // params; attaching, if asked for, happens by hand below.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            int i = counter + 3;
            sCursor = i % 128;
            parent.addView(root);
        }
        // addView has already run, so if bind throws here, the attached view stays in the parent.
        ItemBinding bind = bind(root);
        int i3 = counter + 117;
        sCursor = i3 % 128;
        return bind;
    }

    public static ItemBinding bind(View rootView) {
        int i = counter + 39;
        sCursor = i % 128;
        // id is reassigned before every lookup, so after a break it still holds the ID that was
        // not found.
        int id = R.id.title_text;
        // Any null lookup breaks out of this block to the throw below; only a complete set of
        // views reaches the constructor.
        missingView: {
            TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if ((titleText != null ? (char) 19 : 6) == 6) {
                break missingView;
            }
            int i1 = counter + 93;
            sCursor = i1 % 128;
            id = R.id.action_button;
            Button actionButton = (Button) ViewFinder.findChildViewById(rootView, id);
            if ((actionButton == null ? '-' : (char) 3) == '-') {
                break missingView;
            }
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (container == null) {
                break missingView;
            }
            int i2 = sCursor + 3;
            counter = i2 % 128;
            TextView subtitleText;
            // Both branches fetch subtitle_text by the same ID; the parity of sCursor + 3 decides
            // which one runs.
            if ((i2 % 2 == 0 ? '[' : 'U') != '[') {
                id = R.id.subtitle_text;
                subtitleText = (TextView) ViewFinder.findChildViewById(rootView, id);
                if (subtitleText == null) {
                    break missingView;
                }
            } else {
                id = R.id.subtitle_text;
                subtitleText = (TextView) ViewFinder.findChildViewById(rootView, id);
                Object[] array = null;
                int hashCode = array.hashCode();
                if ((subtitleText == null ? 'K' : (char) 7) == 'K') {
                    break missingView;
                }
            }
            id = R.id.footer_text;
            TextView footerText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingView;
            }
            // The cast requires that the view passed in is itself the RootLayout, not a parent
            // that contains one.
            ItemBinding binding = new ItemBinding((RootLayout) rootView, titleText, actionButton, container, subtitleText, footerText);
            int i3 = sCursor + 117;
            counter = i3 % 128;
            return binding;
        }
        // Resolves the remembered ID to its resource name, so the exception message identifies the
        // missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
