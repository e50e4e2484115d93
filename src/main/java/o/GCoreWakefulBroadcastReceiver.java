/*
 * Binds a layout's root view and five required child views, each found by resource ID, into public
 * final fields. The static bind method looks the children up in a fixed order and stops at the
 * first one that is missing. The constructor is private, so bind is the way to build an instance.
 * bind, getRoot and getRootView also update two static counters that are shared by every instance.
 */
package o;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class GCoreWakefulBroadcastReceiver implements ViewBinding {
    /**
     * Every instance and bind share these counters. Each update sets one counter to the other plus
     * a constant, modulo 128, so both stay within 0..127.
     */
    private static int stateIndex = 1;
    private static int stateSeed;
    private final RootLayout rootView;
    public final ImageView imageView;
    public final ActionButton secondButton;
    public final ActionButton firstButton;
    public final RootLayout state;
    public final MarginView margin;

    public final TextView textView;

    /**
     * bind passes the same RootLayout twice, once as rootView and once as the public state field.
     */
    private GCoreWakefulBroadcastReceiver(RootLayout rootView, RootLayout state, ImageView imageView, TextView textView, MarginView margin, ActionButton setFirstButton, ActionButton setSecondButton) {
        this.rootView = rootView;
        this.state = state;
        this.imageView = imageView;
        this.textView = textView;
        this.margin = margin;
        this.firstButton = setFirstButton;
        this.secondButton = setSecondButton;
    }

    @Override
    public View getRoot() {
        int counter = stateIndex + 55;
        stateSeed = counter % 128;
        RootLayout root = getRootView();
        counter = stateIndex + 41;
        stateSeed = counter % 128;
        if (counter % 2 != 0) {
            // throws a NullPointerException when the counter is odd
            int length = ((Object[]) null).length;
        }
        return root;
    }

    public RootLayout getRootView() {
        int counter = stateSeed + 35;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            // throws a NullPointerException when the counter is even
            ((Object) null).hashCode();
        }
        return this.rootView;
    }

    /**
     * The given view itself is cast to RootLayout, so it must be that type. Before each child
     * lookup, that child's resource ID is written into id. Whichever lookup fails leaves its ID
     * there for the error message.
     */
    public static GCoreWakefulBroadcastReceiver bind(View view2) {
        int counter = stateSeed + 59;
        stateIndex = counter % 128;
        int id;
        // Each break out of this labelled block, and each null among the last three lookups, falls
        // through to the throw after the block.
        missingView:
        {
            RootLayout root = (RootLayout) view2;
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view2, id);
            if (counter % 2 == 0) {
                // throws an ArithmeticException when the counter is even
                int quotient = 73 / 0;
            }
            if (imageView == null) {
                break missingView;
            }
            counter = stateSeed + 87;
            stateIndex = counter % 128;
            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view2, id);
            if (counter % 2 == 0) {
                // throws a NullPointerException when the counter is even
                int length = ((Object[]) null).length;
            }
            if (textView == null) {
                break missingView;
            }
            id = R.id.margin;
            MarginView margin = (MarginView) ViewBindings.findChildViewById(view2, id);
            if (margin != null) {
                counter = stateSeed + 63;
                stateIndex = counter % 128;
                id = R.id.firstButton;
                ActionButton firstButton = (ActionButton) ViewBindings.findChildViewById(view2, id);
                if (firstButton != null) {
                    counter = stateSeed + 23;
                    stateIndex = counter % 128;
                    id = R.id.secondButton;
                    ActionButton secondButton = (ActionButton) ViewBindings.findChildViewById(view2, id);
                    if (secondButton != null) {
                        return new GCoreWakefulBroadcastReceiver(root, root, imageView, textView, margin, firstButton, secondButton);
                    }
                }
            }
        }
        Resources resources = view2.getResources();
        // getResourceName turns the numeric ID into its full name in the form package:type/entry,
        // so a missing margin view is reported with a name ending in id/margin.
        String resourceName = resources.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
