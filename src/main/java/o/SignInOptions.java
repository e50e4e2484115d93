/*
 * Binds a view hierarchy whose root is a TabStrip to typed fields. bind finds each required child
 * by id, casts it, and passes all of them with the root to the private constructor, so an instance
 * exists only when every child was found. getRoot returns the root through getTabLayout. Static
 * counters shared by all instances are rewritten as getRoot, getTabLayout and bind run, so their
 * values follow the call order.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SignInOptions implements RootViewProvider {
    /**
     * Each update sets one counter from the other plus a fixed offset, mod 128, keeping both in
     * 0..127.
     */
    private static int stateSlot = 0;
    private static int stateFlag = 1;
    public final Button cancelButton;
    /**
     * Private handle on the root; bind stores the same root object here and in parentRoot.
     */
    private final TabStrip tabLayout;
    public final LinearLayout container;
    public final Button positiveButton;
    public final FrameLayout frame;
    public final ImageView icon;
    public final TextView label;
    /**
     * Found by the tab_strip id, unlike tabLayout and parentRoot, which hold the root that bind
     * received.
     */
    public final TabStrip selectedRoot;
    public final TextView hint;
    public final Button secondaryButton;
    public final TextView subtitle;
    /**
     * Same object as tabLayout, exposed publicly.
     */
    public final TabStrip parentRoot;
    public final LinearLayout footer;
    public final ProgressBar progressBar;
    public final TransitionView transitionView;

    @Override
    public View getRoot() {
        int counter = stateSlot + 91;
        stateFlag = counter % 128;
        TabStrip root = getTabLayout();
        // The state counters pick a guard branch that throws when taken.
        if (counter % 2 == 0) {
            int trap = 53 / 0;
        }
        return root;
    }

    /**
     * Private, so bind is the only way to create an instance; the argument order differs from the
     * field order, so any added view must be matched by position in the call.
     */
    private SignInOptions(TabStrip tabLayout, ImageView icon, TabStrip selectedRoot, TextView label, Button positiveButton, LinearLayout container, TabStrip parentRoot, LinearLayout footer, ProgressBar progressBar, TransitionView transitionView, FrameLayout frame, TextView subtitle, TextView hint, Button secondaryButton, Button cancelButton) {
        this.tabLayout = tabLayout;
        this.icon = icon;
        this.selectedRoot = selectedRoot;
        this.label = label;
        this.positiveButton = positiveButton;
        this.container = container;
        this.parentRoot = parentRoot;
        this.footer = footer;
        this.progressBar = progressBar;
        this.transitionView = transitionView;
        this.frame = frame;
        this.subtitle = subtitle;
        this.hint = hint;
        this.secondaryButton = secondaryButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Returns the root saved at binding time. stateSlot is rewritten twice per call, both times
     * from stateFlag, so only the second value, stateFlag plus 59 mod 128, remains.
     */
    public TabStrip getTabLayout() {
        int counter = stateFlag + 49;
        stateSlot = counter % 128;
        TabStrip tabStrip = this.tabLayout;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int next = stateFlag + 59;
        stateSlot = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
            return tabStrip;
        }
        return tabStrip;
    }

    /**
     * Checks thirteen children in fixed order and stops at the first missing one. Unlike the other
     * binding, no counter is touched before the first lookup, so a failure on the icon leaves both
     * counters unchanged.
     */
    public static SignInOptions bind(View root) {
        int id;
        // A break exits here with id naming the lookup that returned null, which the code after
        // the block reports.
        missing: {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findChildView(root, id);
            if (icon == null) {
                break missing;
            }
            id = R.id.tab_strip;
            TabStrip selectedRoot = (TabStrip) ViewFinder.findChildView(root, id);
            if (selectedRoot == null) {
                break missing;
            }
            id = R.id.label;
            TextView label = (TextView) ViewFinder.findChildView(root, id);
            if (label == null) {
                break missing;
            }
            id = R.id.positive_button;
            Button positiveButton = (Button) ViewFinder.findChildView(root, id);
            if (positiveButton == null) {
                break missing;
            }
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewFinder.findChildView(root, id);
            if (container == null) {
                break missing;
            }
            // The root is cast, not looked up, so a root that is not a TabStrip throws
            // ClassCastException. A missing icon, tab strip, label, positive button or container
            // is reported before this type check is reached.
            TabStrip parentRoot = (TabStrip) root;
            id = R.id.footer;
            LinearLayout footer = (LinearLayout) ViewFinder.findChildView(root, id);
            if (footer == null) {
                break missing;
            }
            int counter = stateFlag + 39;
            stateSlot = counter % 128;
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(root, id);
            if (progressBar == null) {
                break missing;
            }
            id = R.id.transition_view;
            TransitionView transitionView = (TransitionView) ViewFinder.findChildView(root, id);
            if (transitionView == null) {
                break missing;
            }
            int next = stateFlag + 105;
            stateSlot = next % 128;
            id = R.id.frame;
            FrameLayout frame = (FrameLayout) ViewFinder.findChildView(root, id);
            if (next % 2 != 0) {
                int trap = 28 / 0;
            }
            if (frame == null) {
                break missing;
            }
            int after = stateSlot + 27;
            stateFlag = after % 128;
            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewFinder.findChildView(root, id);
            if (subtitle == null) {
                break missing;
            }
            id = R.id.hint;
            TextView hint = (TextView) ViewFinder.findChildView(root, id);
            if (hint == null) {
                break missing;
            }
            id = R.id.secondary_button;
            Button secondaryButton = (Button) ViewFinder.findChildView(root, id);
            if (secondaryButton == null) {
                break missing;
            }
            id = R.id.cancel_button;
            Button cancelButton = (Button) ViewFinder.findChildView(root, id);
            if (cancelButton == null) {
                break missing;
            }
            // parentRoot fills both the first parameter (tabLayout) and the seventh (parentRoot).
            return new SignInOptions(parentRoot, icon, selectedRoot, label, positiveButton, container, parentRoot, footer, progressBar, transitionView, frame, subtitle, hint, secondaryButton, cancelButton);
        }
        // For example, a missing hint leaves id as R.id.hint, and its full resource name is
        // appended to the message.
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
