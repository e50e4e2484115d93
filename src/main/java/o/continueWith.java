/*
 * Inflates one fixed layout and wraps its root and four required child views in a holder whose
 * getView returns the root. inflate always passes false as the inflater's attach flag, adds the
 * view to the parent itself only when asked, and in every case hands the inflated view to bind.
 * bind looks up each child by id in a fixed order and builds the holder only when all four are
 * found; otherwise it throws, naming the first missing id. Two static counters, shared by all
 * instances, are rewritten modulo 128 on most calls.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class continueWith implements endAnimations {
    // Counters updated on every call; their parity steers the branches below.
    private static int stateIndex = 0;
    /**
     * Starts at 1, and every update reduces modulo 128, so both counters stay within 0..127; a
     * first inflate call sets stateIndex to (1 + 87) % 128 = 88.
     */
    private static int counter = 1;
    /**
     * Public final views, each set once by the constructor from the lookups in bind, so callers
     * read them directly.
     */
    public final TextView actionView;
    public final AppBarLayout$BaseBehavior behavior;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * The view handed to bind, cast to setTabSelected; getRoot returns it, and getView returns it
     * through getRoot.
     */
    private final setTabSelected root;

    @Override
    public View getView() {
        stateIndex = (counter + 103) % 128;
        setTabSelected selected;
        if (stateIndex % 2 != 0) {
            selected = getRoot();
            // Throws ArithmeticException on this branch.
            int unused = 82 / 0;
        } else {
            selected = getRoot();
        }
        counter = (stateIndex + 89) % 128;
        return selected;
    }

    /**
     * Inflating with the attach flag false keeps the returned view the layout's own root, since
     * the inflater returns the parent when it attaches; adding the view afterwards gives the
     * attach behaviour without that.
     */
    public static continueWith inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        stateIndex = (counter + 87) % 128;
        View inflate;
        if (stateIndex % 2 != 0) {
            inflate = layoutInflater.inflate(ResourceIdTable.Ids.addOnPictureInPictureModeChangedListener, viewGroup, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(ResourceIdTable.Ids.addOnPictureInPictureModeChangedListener, viewGroup, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        // Updated only on the attach path, because the non-attach branches return earlier.
        counter = (stateIndex + 125) % 128;
        // Reached only when attachToParent is true, so viewGroup must then be non-null.
        viewGroup.addView(inflate);
        return bind(inflate);
    }

    /**
     * Private, so every instance comes from bind with all four children already found.
     */
    private continueWith(setTabSelected root, TextView titleView, TextView subtitleView, TextView actionView, AppBarLayout$BaseBehavior behavior) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.behavior = behavior;
    }

    public setTabSelected getRoot() {
        stateIndex = (counter + 101) % 128;
        setTabSelected root = this.root;
        counter = (stateIndex + 47) % 128;
        if (counter % 2 != 0) {
            return root;
        }
        // Throws NullPointerException on this branch.
        int length = ((Object[]) null).length;
        return root;
    }

    /**
     * Checks title, subtitle, action and behavior in that order, reusing i for each id, so on
     * failure i holds the first missing one; if the subtitle is absent, i is
     * setCardBackgroundColor when the message is built.
     */
    public static continueWith bind(View view) {
        int i = ResourceIdTable.ResourceIdsTable.BiometricFragment;
        TextView titleView = (TextView) endAnimation.findChildViewById(view, i);
        if (titleView != null) {
            stateIndex = (counter + 83) % 128;
            i = ResourceIdTable.ResourceIdsTable.setCardBackgroundColor;
            TextView subtitleView = (TextView) endAnimation.findChildViewById(view, i);
            if (subtitleView != null) {
                i = ResourceIdTable.ResourceIdsTable.onAuthenticationSucceeded;
                TextView actionView = (TextView) endAnimation.findChildViewById(view, i);
                if (actionView != null) {
                    counter = (stateIndex + 109) % 128;
                    i = ResourceIdTable.ResourceIdsTable.CoordinatorLayout;
                    AppBarLayout$BaseBehavior behavior = (AppBarLayout$BaseBehavior) endAnimation.findChildViewById(view, i);
                    if (behavior != null) {
                        // The bound view itself must be a setTabSelected, or this cast throws
                        // ClassCastException.
                        continueWith binding = new continueWith((setTabSelected) view, titleView, subtitleView, actionView, behavior);
                        stateIndex = (counter + 13) % 128;
                        return binding;
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the message; bind never returns null, so
        // this exception is its only failure signal.
        String valueOf = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
    }
}
