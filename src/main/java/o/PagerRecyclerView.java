/*
 * Shows pager items in a horizontal recycler view. The constructor runs setUp, which attaches a
 * center snap helper, picks a layout manager from the item count and the scroll-disabled flag,
 * installs the adapter and forwards window insets to each child. On every scroll-state change, a
 * listener compares the snapped position with the last one it saw and reports each page in between
 * to the optional page listener. Each report says whether scrollTo started the motion; scrollTo
 * sets that flag and the return to idle clears it.
 */
package o;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wrapper RecyclerView for pager mode.
 *
 * Encapsulates the following behaviors:
 * <ul>
 *     <li>Snapping to the item closest to the center</li>
 *     <li>Reporting every page passed while scrolling</li>
 *     <li>Sliding when there is more than one item and scrolling is not disabled</li>
 * </ul>
 */
public class PagerRecyclerView extends BaseRecyclerView {

    private final PagerConfig pager;
    private final PagerResources resource;

    private PagerItemAdapter adapter;
    private BaseSnapHelper snapHelper;
    private androidx.recyclerview.widget.LinearLayoutManager layoutManager;
    private boolean isProgrammaticScroll = false;

    @Nullable
    private PagerCallbacks.PageListener listener = null;

    /**
     * Tracked to determine scroll direction.
     */
    private final BaseRecyclerView.ScrollListener scrollListener = new ScrollListener() {
        // Starts at 0, so the first move away from the first item is measured from position 0.
        private int lastPosition = 0;
        @Override
        public void onScrollStateChanged(
            @NonNull BaseRecyclerView recyclerView, int newState) {
            int currentPosition = findCurrentPosition();
            // A position of -1 means the snapped child has no adapter position, so no pages are
            // reported. For example, going from 1 to 4 gives direction 1 and step 3, and pages 2,
            // 3 and 4 are reported in that order. Going back from 4 to 2 reports 3, then 2.
            if (currentPosition != -1 && currentPosition != lastPosition) {
                int direction = currentPosition > lastPosition ? 1 : -1;
                int step = Math.abs(currentPosition - lastPosition);
                for (int i = 0; i < step; i++) {
                    if (listener != null) {
                        listener.onPageChanged(
                            lastPosition + direction * (i + 1),
                            isProgrammaticScroll
                        );
                    }
                }
            }
            lastPosition = currentPosition;
            // 0 is the idle scroll state
            if (newState == 0) {
                // Cleared only once scrolling settles, so every page passed during a scrollTo
                // animation is flagged as programmatic, and later user swipes are not.
                isProgrammaticScroll = false;
            }
        }
    };

    public PagerRecyclerView(@NonNull Context context,
        @NonNull PagerConfig pager,
        @NonNull PagerResources resource) {
        super(context);

        this.pager = pager;
        this.resource = resource;

        setId(pager.getContainerId());
        setUp();
    }

    /**
     * Sets up snapping, the layout manager, the scroll listener, the adapter and
     * the dispatching of window insets to the children.
     */
    public void setUp() {
        setHorizontalScrollBarEnabled(false);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachTo(this);
        // With zero or one item, or with scrolling disabled, the manager that refuses horizontal
        // scrolling is used. With three items and scrolling enabled, the ordinary fixed manager
        // lets the user swipe.
        layoutManager = pager.getItems().size() <= 1
            || pager.isScrollDisabled()
            ? new SmoothLayoutManager(getContext(), FixedLayoutManager.HORIZONTAL)
            : new FixedLayoutManager(getContext(), FixedLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        addScrollListener(scrollListener);
        adapter = new PagerItemAdapter(pager, resource);
        // Scroll state is only restored once the adapter holds items, so a saved position is not
        // lost against an empty list.
        adapter.setStateRestorationPolicy(BaseRecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        adapter.setItems(pager.getItems());
        setAdapter(adapter);
        // The insets are passed unchanged to each current child and then returned, so every page
        // sees the same window insets.
        InsetsHelper.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                InsetsHelper.dispatchApplyWindowInsets(getChildAt(i), insets);
            }
            return insets;
        });
        if (ViewChecks.shouldResetPosition(this)) {
            scrollToItem(0);
        }
    }

    /**
     * Returns the adapter position of the snapped child, or 0 when there is none.
     */
    public int findCurrentPosition() {
        // This returns null when there are no children, or when the layout manager scrolls on
        // neither axis, as the non-scrolling manager does. In both cases the position falls back
        // to 0.
        View mainChild = snapHelper.findSnapView(layoutManager);
        return mainChild != null
            ? getChildAdapterPosition(mainChild)
            : 0;
    }

    /**
     * Scrolls to a position in our dataset that corresponds to our given
     * selection index.
     */
    public void scrollTo(int selectionIndex) {
        // Set before the scroll starts, so the state changes it triggers are reported as
        // programmatic.
        isProgrammaticScroll = true;
        smoothScrollToItem(selectionIndex);
    }

    public void setPagerScrollListener(@Nullable PagerCallbacks.PageListener listener) {
        this.listener = listener;
    }

    static class  PagerSnapHelper extends BaseSnapHelper {
        private AxisHelper verticalHelper;
        private AxisHelper horizontalHelper;

        private PagerSnapHelper() {}

        /**
         * The vertical axis is checked first. A manager that scrolls neither way has no snap view.
         */
        @Override
        @Nullable
        public View findSnapView(BaseRecyclerView.LayoutManager layoutManager) {
            if (layoutManager.canScrollVertically()) {
                return findCenterView(layoutManager, getVerticalHelper(layoutManager));
            } else if (layoutManager.canScrollHorizontally()) {
                return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
            }
            return null;
        }

        @Nullable
        private View findCenterView(BaseRecyclerView.LayoutManager layoutManager, AxisHelper helper) {
            int childCount = layoutManager.getChildCount();
            if (childCount == 0) {
                return null;
            }

            View closestChild = null;
            // Centers are measured in the helper's coordinates. For example, start padding 16 and
            // space 400 give a center of 216. A child starting at 100 with width 200 has its
            // center at 200, which is a distance of 16.
            final int center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
            int absClosest = Integer.MAX_VALUE;

            for (int i = 0; i < childCount; i++) {
                final View child = layoutManager.getChildAt(i);
                int childCenter = helper.getDecoratedStart(child)
                    + (helper.getDecoratedMeasurement(child) / 2);
                int absDistance = Math.abs(childCenter - center);

                /** if child center is closer than previous closest, set it as closest  **/
                if (absDistance < absClosest) {
                    absClosest = absDistance;
                    closestChild = child;
                }
            }
            return closestChild;
        }

        private AxisHelper getVerticalHelper(BaseRecyclerView.LayoutManager layoutManager) {
            // The helper is cached and rebuilt only when a different layout manager is passed in.
            if (verticalHelper == null
                || verticalHelper.getLayoutManager() != layoutManager) {
                verticalHelper = AxisHelper.createVerticalHelper(layoutManager);
            }
            return verticalHelper;
        }

        private AxisHelper getHorizontalHelper(BaseRecyclerView.LayoutManager layoutManager) {
            if (horizontalHelper == null
                || horizontalHelper.getLayoutManager() != layoutManager) {
                horizontalHelper = AxisHelper.createHorizontalHelper(layoutManager);
            }
            return horizontalHelper;
        }
    }

    /**
     * Layout manager that does not scroll horizontally on user input; smooth
     * scrolls center the target item.
     */
    static class SmoothLayoutManager extends FixedLayoutManager {

        public SmoothLayoutManager(Context context, int orientation) {
            super(context, orientation);
        }

        @Override
        public void smoothScrollToPosition(BaseRecyclerView recyclerView, BaseRecyclerView.State state, int position) {
            // Each smooth scroll gets a new scroller aimed at the requested position, which
            // replaces the default linear scroller.
            final BaseSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }

        static class CenterSmoothScroller extends BaseSmoothScroller {
            public CenterSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                final BaseRecyclerView.LayoutManager layoutManager = getLayoutManager();
                // Without a layout manager there is nothing to measure, so no horizontal movement
                // is requested.
                if (layoutManager == null) {
                    return 0;
                }
                final BaseRecyclerView.LayoutParams params =
                    (BaseRecyclerView.LayoutParams) view.getLayoutParams();
                // The view's edges include its margins, and the visible span excludes the padding.
                // The distance to move comes from fitting the first range into the second, using
                // the given snap preference.
                final int left = layoutManager.getDecoratedLeft(view) - params.leftMargin;
                final int right = layoutManager.getDecoratedRight(view) + params.rightMargin;
                final int start = layoutManager.getPaddingLeft();
                final int end = layoutManager.getWidth() - layoutManager.getPaddingRight();
                return calculateDtToFit(left, right, start, end, snapPreference);
            }
        }
    }

    /**
     * Linear layout manager whose children fill the parent by default.
     */
    static class FixedLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

        public FixedLayoutManager(Context context, int orientation) {
            super(context, orientation, false);
            IPackageStatsObserver(false);
        }

        @Override
        public BaseRecyclerView.LayoutParams generateDefaultLayoutParams() {
            // -1 matches the parent in both directions
            return new BaseRecyclerView.LayoutParams(-1, -1);
        }
    }
}
