/*
 * Binds an item view, itself a TabItemView, to typed references for its container frame, icon,
 * label, progress bar and transition view. bind looks up the children by id in a fixed order and
 * constructs the holder only if all five are found; otherwise it throws a NullPointerException
 * naming the missing id. The root is stored twice, as the public tabItem and privately for
 * getTabView. Two static counters shared by all instances are advanced by bind, getTabView and the
 * endAnimations method.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ItemViewHolder implements endAnimations {

    // Counters stepped on each call; their parity picks branches that throw on purpose.
    private static int dispatchSeed;

    private static int sequence;

    public final FrameLayout container;

    public final ImageView iconView;

    public final TextView labelView;

    public final ProgressBar progressBar;

    public final TabItemView tabItem;

    public final TransitionView transitionView;
    private final TabItemView tabView;

    private ItemViewHolder(TabItemView root, TabItemView tabItem, FrameLayout frameLayout, ImageView imageView, TextView textView, ProgressBar progressBar, TransitionView transitionView) {
        this.tabView = root;
        this.tabItem = tabItem;
        this.container = frameLayout;
        this.iconView = imageView;
        this.labelView = textView;
        this.progressBar = progressBar;
        this.transitionView = transitionView;
    }

    static {
        // The starting values fix the first trace: sequence is 0 and dispatchSeed is 1.
        sequence = 0;
        dispatchSeed = 1;
    }

    @Override
    public View IPackageStatsObserver$Stub() {
        int i = dispatchSeed + 103;
        sequence = i % 128;
        int i2 = i % 2;
        TabItemView root = getTabView();
        // This overwrites the value getTabView just stored. From the start values, sequence
        // becomes 104, getTabView sets dispatchSeed to 105 and then 23, and this line leaves it at
        // (104 + 87) % 128 = 63.
        dispatchSeed = (sequence + 87) % 128;
        return root;
    }

    public final TabItemView getTabView() {
        int i = sequence + 1;
        dispatchSeed = i % 128;
        TabItemView tabItemView = this.tabView;
        if (i % 2 == 0) {
            int trap = 69 / 0;
        }
        dispatchSeed = (sequence + 47) % 128;
        return tabItemView;
    }

    public static ItemViewHolder bind(View view) {
        // The cast comes before any lookup, so a view of the wrong class fails with
        // ClassCastException rather than a missing-view error.
        TabItemView tabItemView = (TabItemView) view;
        // Holds the id of the last view looked up, reported if it is missing.
        int id = R.id.itemContainer;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findViewById(view, id);
        if (frameLayout != null) {
            id = R.id.itemIcon;
            ImageView imageView = (ImageView) ViewFinder.findViewById(view, id);
            if (imageView != null) {
                int i = dispatchSeed + 5;
                sequence = i % 128;
                id = R.id.itemLabel;
                TextView textView = (TextView) ViewFinder.findViewById(view, id);
                if (i % 2 != 0) {
                    ((Object) null).hashCode();
                }
                if (textView != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.findViewById(view, id);
                    if (progressBar != null) {
                        int i2 = sequence + 93;
                        dispatchSeed = i2 % 128;
                        id = R.id.itemTransition;
                        TransitionView transitionView = (TransitionView) ViewFinder.findViewById(view, id);
                        if (i2 % 2 == 0) {
                            int trap = 62 / 0;
                        }
                        if (transitionView != null) {
                            // The same root fills both tabItem and the private tabView.
                            return new ItemViewHolder(tabItemView, tabItemView, frameLayout, imageView, textView, progressBar, transitionView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
