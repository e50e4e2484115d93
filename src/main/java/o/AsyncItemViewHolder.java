/*
 * Binds a row view, itself a TabItemView, to typed references for its two search bars, icon,
 * title, subtitle, transition view and progress bar. bind looks up each child by resource id in a
 * fixed order and builds the holder only when every lookup returns non-null. Otherwise it throws a
 * NullPointerException naming the id that was not found. The two static counters are shared by all
 * instances and rewritten by bind, getTab and the endAnimations method, so their values depend on
 * the order of calls across the class.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class AsyncItemViewHolder implements endAnimations {

    // Counters stepped on each call; their parity picks branches that throw on purpose.
    private static int counter = 0;

    private static int sequence = 1;

    public final ImageView icon;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ProgressBar progressBar;

    public final TransitionView transitionView;
    /**
     * The root view passed to bind, returned by getTab and, through it, by the endAnimations
     * method.
     */
    private final TabItemView tabItem;
    public final SearchBarView searchBar;
    public final SearchBarView searchView;

    private AsyncItemViewHolder(TabItemView root, SearchBarView searchBarView,
                                SearchBarView searchView, ImageView imageView,
                                TextView textView, TextView subtitleView,
                                TransitionView transitionView, ProgressBar progressBar) {
        this.tabItem = root;
        this.searchBar = searchBarView;
        this.searchView = searchView;
        this.icon = imageView;
        this.titleView = textView;
        this.subtitleView = subtitleView;
        this.transitionView = transitionView;
        this.progressBar = progressBar;
    }

    @Override
    public View IPackageStatsObserver$Stub() {
        sequence = (counter + 107) % 128;
        int i = sequence % 2;
        TabItemView tab = getTab();
        // getTab has already rewritten sequence, so this uses its value: starting from counter 0,
        // sequence becomes 107, then getTab sets it to 69, and counter ends as (69 + 35) % 128 =
        // 104.
        counter = (sequence + 35) % 128;
        return tab;
    }

    public final TabItemView getTab() {
        int i = counter + 69;
        sequence = i % 128;
        TabItemView tabItemView = this.tabItem;
        // Parity is taken before the modulo; with counter 0, i is 69, which is odd, so the branch
        // is skipped.
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return tabItemView;
    }

    public static AsyncItemViewHolder bind(View view) {
        // Holds the id of the last view looked up, reported if it is missing.
        int id = R.id.searchBar;
        SearchBarView searchBarView = (SearchBarView) ViewFinder.findViewById(view, id);
        // Each lookup is nested in the previous one's null check, so the first missing child drops
        // straight to the throw with id still set to that child's id.
        if (searchBarView != null) {
            int i = counter + 53;
            sequence = i % 128;
            id = R.id.searchView;
            SearchBarView searchView = (SearchBarView) ViewFinder.findViewById(view, id);
            if (i % 2 == 0) {
                int trap = 98 / 0;
            }
            if (searchView != null) {
                id = R.id.icon;
                ImageView imageView = (ImageView) ViewFinder.findViewById(view, id);
                if (imageView != null) {
                    id = R.id.title;
                    TextView textView = (TextView) ViewFinder.findViewById(view, id);
                    if (textView != null) {
                        id = R.id.subtitle;
                        TextView subtitleView = (TextView) ViewFinder.findViewById(view, id);
                        if (subtitleView != null) {
                            int i2 = counter + 45;
                            sequence = i2 % 128;
                            id = R.id.transition;
                            TransitionView transitionView = (TransitionView) ViewFinder.findViewById(view, id);
                            if (i2 % 2 == 0) {
                                int trap = 47 / 0;
                            }
                            if (transitionView != null) {
                                id = R.id.progressBar;
                                ProgressBar progressBar = (ProgressBar) ViewFinder.findViewById(view, id);
                                if (progressBar != null) {
                                    // The root is cast here, so a view that is not a TabItemView
                                    // fails with ClassCastException even when every child was
                                    // found.
                                    return new AsyncItemViewHolder((TabItemView) view, searchBarView, searchView, imageView, textView, subtitleView, transitionView, progressBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which child was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
