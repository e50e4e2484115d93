/*
 * Binds a layout's child views: bind looks up five required children under a root view by resource
 * id, casts each to its expected type, and wraps them with the root in a binding whose fields
 * never change. If any lookup returns null, no binding is built and a NullPointerException naming
 * that view's resource is thrown. getRootView returns the root through getRoot. Two static ints,
 * shared by every instance and call, are stepped modulo 128 along the way.
 */
package app;

import android.view.View;
import android.widget.TextView;

import o.AppBarLayout$BaseBehavior;

public final class RowBinding implements BindingRoot {
    private static int counter = 1;
    private static int sequenceNumber;
    /**
     * The same view that was passed to bind, cast to RootLayout.
     */
    private final RootLayout root;
    public final AppBarLayout$BaseBehavior behavior;
    public final TextView firstTextView;
    public final AppBarLayout$BaseBehavior behavior1;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    @Override
    public View getRootView() {
        // Taking the result modulo 128 keeps both counters in 0..127; for example, with counter at
        // 1, sequenceNumber becomes 44.
        sequenceNumber = (counter + 43) % 128;
        RootLayout rootLayout = getRoot();
        int i = sequenceNumber + 1;
        counter = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        return rootLayout;
    }

    /**
     * Private, so bind is the only way to build one, and it does so only after every child lookup
     * returned non-null.
     */
    private RowBinding(RootLayout rootView, AppBarLayout$BaseBehavior behavior, TextView firstTextView, AppBarLayout$BaseBehavior behavior1, TextView secondTextView, TextView thirdTextView) {
        this.root = rootView;
        this.behavior = behavior;
        this.firstTextView = firstTextView;
        this.behavior1 = behavior1;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    public RootLayout getRoot() {
        int i = sequenceNumber + 97;
        counter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return this.root;
    }

    // Looks up every required child view; throws naming the first one that is missing.
    public static RowBinding bind(View rootView) {
        int i = counter + 39;
        sequenceNumber = i % 128;
        int id;
        // Each miss breaks out with id still set to the lookup that failed, so the message after
        // the block names that view. A full match returns inside the block, so the code after it
        // runs only on a miss.
        missing: {
            id = AppResources.ResourceIdsTable.firstBehaviorView;
            AppBarLayout$BaseBehavior behavior = (AppBarLayout$BaseBehavior) ViewLookup.findChildViewById(rootView, id);
            if (i % 2 != 0) {
                int zero = 38 / 0;
            }
            if (behavior == null) {
                break missing;
            }
            id = AppResources.ResourceIdsTable.firstTextView;
            TextView firstTextView = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missing;
            }
            id = AppResources.ResourceIdsTable.secondBehaviorView;
            AppBarLayout$BaseBehavior behavior1 = (AppBarLayout$BaseBehavior) ViewLookup.findChildViewById(rootView, id);
            if (behavior1 == null) {
                break missing;
            }
            int j = sequenceNumber + 45;
            counter = j % 128;
            id = AppResources.ResourceIdsTable.secondTextView;
            TextView secondTextView = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (j % 2 == 0) {
                int zero = 88 / 0;
            }
            if (secondTextView == null) {
                break missing;
            }
            int k = sequenceNumber + 93;
            counter = k % 128;
            id = AppResources.ResourceIdsTable.thirdTextView;
            TextView thirdTextView = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (k % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (thirdTextView == null) {
                break missing;
            }
            // The root is cast only after all children are found, so a root of another type fails
            // here with a ClassCastException.
            return new RowBinding((RootLayout) rootView, behavior, firstTextView, behavior1, secondTextView, thirdTextView);
        }
        // For example, if only the third text view is absent, id holds thirdTextView's id and the
        // message ends with its resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
