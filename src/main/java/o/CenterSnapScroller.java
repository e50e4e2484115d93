/*
 * Keeps a scrolling item list snapped so that a child's center lines up with the container's
 * center. findSnapView picks the child nearest the center, and calculateDistanceToFinalSnap gives
 * the x and y offsets that would center it. findTargetSnapPosition turns a fling's velocity into
 * an adapter position. createScroller builds a smooth scroller that applies the same offsets once
 * its target view is laid out. Axis helpers are cached per layout manager and rebuilt when the
 * manager changes; vertical scrolling wins over horizontal when choosing a single axis.
 */
package o;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

public class CenterSnapScroller extends SnapScroller {
    private AxisHelper horizontalHelper;
    private AxisHelper verticalHelper;

    @Override // o.SnapScroller
    public int[] calculateDistanceToFinalSnap(ItemListView.LayoutManager layoutManager, View targetView) {
        // Index 0 is the x offset and index 1 the y offset; any axis the manager cannot scroll
        // gets 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override // o.SnapScroller
    public View findSnapView(ItemListView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        }
        if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    @Override // o.SnapScroller
    public int findTargetSnapPosition(ItemListView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View fallbackCandidate;
        int itemCount = layoutManager.getItemCount();
        // No items means no position, reported as -1.
        if (itemCount == 0) {
            return -1;
        }
        AxisHelper helper = getOrientationHelper(layoutManager);
        if (helper == null) {
            return -1;
        }
        int childCount = layoutManager.getChildCount();
        // A negative distance means the child's center lies before the container's center. The
        // loop keeps the closest child on each side; a child exactly centered (distance 0)
        // qualifies for both. For example, distances -30, 10 and 50 give backward -30 and forward
        // 10.
        int forwardDirectionDistance = Integer.MAX_VALUE;
        int backwardDirectionDistance = Integer.MIN_VALUE;
        View forwardDirectionCandidate = null;
        View backwardDirectionCandidate = null;
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (child != null) {
                int distance = distanceToCenter(child, helper);
                if (distance <= 0 && distance > backwardDirectionDistance) {
                    backwardDirectionCandidate = child;
                    backwardDirectionDistance = distance;
                }
                if (distance >= 0 && distance < forwardDirectionDistance) {
                    forwardDirectionCandidate = child;
                    forwardDirectionDistance = distance;
                }
            }
        }
        // Only a positive velocity is forward, so a zero velocity counts as backward.
        boolean forwardDirection = isForwardScroll(layoutManager, velocityX, velocityY);
        if (forwardDirection && forwardDirectionCandidate != null) {
            return layoutManager.getPosition(forwardDirectionCandidate);
        }
        if (!forwardDirection && backwardDirectionCandidate != null) {
            return layoutManager.getPosition(backwardDirectionCandidate);
        }
        // Nothing lies ahead in the scroll direction: step one item away from the nearest child on the other side.
        if (forwardDirection) {
            fallbackCandidate = backwardDirectionCandidate;
        } else {
            fallbackCandidate = forwardDirectionCandidate;
        }
        if (fallbackCandidate == null) {
            return -1;
        }
        // A negative end vector means items run toward the start, which flips the step. For a
        // forward fling with no negative vector, the backward child at position 4 gives 4 + 1 = 5.
        int target = layoutManager.getPosition(fallbackCandidate)
                + (hasNegativeVector(layoutManager) == forwardDirection ? -1 : 1);
        // A step past either end of the adapter gives no target.
        if (target < 0 || target >= itemCount) {
            return -1;
        }
        return target;
    }

    /**
     * When both axes can scroll, only the horizontal velocity is consulted.
     */
    private boolean isForwardScroll(ItemListView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager.canScrollHorizontally()) {
            return velocityX > 0;
        }
        return velocityY > 0;
    }

    /**
     * Asks for the scroll vector toward the last item; a manager without that interface, or a null
     * vector, counts as not negative.
     */
    private boolean hasNegativeVector(ItemListView.LayoutManager layoutManager) {
        int itemCount = layoutManager.getItemCount();
        if (layoutManager instanceof ItemListView.SmoothScroller.ScrollVectorProvider) {
            PointF vectorForEnd = ((ItemListView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null && (vectorForEnd.x < 0.0f || vectorForEnd.y < 0.0f)) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    @Override // o.SnapScroller
    protected ItemListView.SmoothScroller createScroller(ItemListView.LayoutManager layoutManager) {
        // Smooth scrolling needs the manager to supply scroll vectors, so other managers get no
        // scroller.
        if (!(layoutManager instanceof ItemListView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearItemScroller(this.listView.getContext()) {
            @Override // o.LinearItemScroller
            protected void onTargetFound(View targetView, ItemListView.State state, ItemListView.SmoothScroller.Action action) {
                // Offsets are measured again here because the target has only now been laid out.
                // The duration comes from the longer of the two axes, and a time of 0 leaves the
                // action unchanged.
                int[] snapDistances = CenterSnapScroller.this.calculateDistanceToFinalSnap(CenterSnapScroller.this.listView.getLayoutManager(), targetView);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, this.decelerateInterpolator);
                }
            }

            @Override // o.LinearItemScroller
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Cost per pixel is 100 divided by the screen density, so 160 dpi gives 0.625 per
                // pixel and denser screens give less.
                return 100.0f / displayMetrics.densityDpi;
            }

            @Override // o.LinearItemScroller
            protected int calculateTimeForScrolling(int dx) {
                // Caps the scroll time at 100 however far the scroll goes.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            }
        };
    }

    private int distanceToCenter(View targetView, AxisHelper helper) {
        // Integer halves truncate. With start padding 0 and total space 1000, the container center
        // is 500; a child starting at 400 that measures 300 has center 550, giving 50.
        int childCenter = helper.getDecoratedStart(targetView) + (helper.getDecoratedMeasurement(targetView) / 2);
        int containerCenter = helper.getStartAfterPadding() + (helper.getTotalSpace() / 2);
        return childCenter - containerCenter;
    }

    /**
     * Returns null when there are no children; on a tie the earlier child is kept because the
     * comparison is strict.
     */
    private View findCenterView(ItemListView.LayoutManager layoutManager, AxisHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        int startAfterPadding = helper.getStartAfterPadding();
        int halfSpace = helper.getTotalSpace() / 2;
        int absClosest = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child) + (helper.getDecoratedMeasurement(child) / 2);
            int absDistance = Math.abs(childCenter - (startAfterPadding + halfSpace));
            if (absDistance < absClosest) {
                closestChild = child;
                absClosest = absDistance;
            }
        }
        return closestChild;
    }

    private AxisHelper getOrientationHelper(ItemListView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return getVerticalHelper(layoutManager);
        }
        if (layoutManager.canScrollHorizontally()) {
            return getHorizontalHelper(layoutManager);
        }
        return null;
    }

    private AxisHelper getVerticalHelper(ItemListView.LayoutManager layoutManager) {
        // The cached helper is reused only while it belongs to the same manager instance.
        if (this.verticalHelper == null || this.verticalHelper.layoutManager != layoutManager) {
            this.verticalHelper = AxisHelper.createVerticalHelper(layoutManager);
        }
        return this.verticalHelper;
    }

    private AxisHelper getHorizontalHelper(ItemListView.LayoutManager layoutManager) {
        if (this.horizontalHelper == null || this.horizontalHelper.layoutManager != layoutManager) {
            this.horizontalHelper = AxisHelper.createHorizontalHelper(layoutManager);
        }
        return this.horizontalHelper;
    }
}
