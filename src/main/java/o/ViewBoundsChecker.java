package o;

import android.view.View;

public class ViewBoundsChecker {
    final ChildHelper helper;
    SearchState state;

    ViewBoundsChecker(ChildHelper helper) {
        this.helper = helper;
        this.state = new SearchState();
    }

    /**
     * Walks from fromIndex toward toIndex, excluding toIndex. Returns the first child meeting the
     * preferred flags, else the last meeting the acceptable flags, else null. Equal indexes return
     * null.
     */
    public View findChild(int fromIndex, int toIndex, int preferredBoundsFlag, int acceptableBoundsFlag) {
        int parentStart = this.helper.getParentStart();
        int parentEnd = this.helper.getParentEnd();
        int i = toIndex > fromIndex ? 1 : -1;
        View view = null;
        for (int i2 = fromIndex; i2 != toIndex; i2 += i) {
            View childAt = this.helper.getChildAt(i2);
            int childStart = this.helper.getChildStart(childAt);
            int childEnd = this.helper.getChildEnd(childAt);
            this.state.setEdges(parentStart, parentEnd, childStart, childEnd);
            if (preferredBoundsFlag != 0) {
                // The state is shared, so directions are cleared before each flag set is tested.
                this.state.clear();
                this.state.addDirection(preferredBoundsFlag);
                if (this.state.isValid()) {
                    return childAt;
                }
            }
            if (acceptableBoundsFlag != 0) {
                this.state.clear();
                this.state.addDirection(acceptableBoundsFlag);
                if (this.state.isValid()) {
                    // Later matches overwrite earlier ones; the walk continues looking for a
                    // preferred match.
                    view = childAt;
                }
            }
        }
        return view;
    }

    boolean checkChild(View view, int i) {
        this.state.setEdges(this.helper.getParentStart(), this.helper.getParentEnd(), this.helper.getChildStart(view), this.helper.getChildEnd(view));
        // Zero flags never match.
        if (i == 0) {
            return false;
        }
        this.state.clear();
        this.state.addDirection(i);
        return this.state.isValid();
    }

    interface ChildHelper {
        int getChildEnd(View view);

        View getChildAt(int i);

        int getChildStart(View view);

        int getParentEnd();

        int getParentStart();
    }

    static class SearchState {
        int left;
        int right;
        int top;
        int bottom;
        int directions = 0;

        SearchState() {
        }

        /**
         * left and right hold the parent's start and end; top and bottom hold the child's start
         * and end.
         */
        void setEdges(int i, int i2, int i3, int i4) {
            this.left = i;
            this.right = i2;
            this.top = i3;
            this.bottom = i4;
        }

        void addDirection(int i) {
            this.directions |= i;
        }

        void clear() {
            this.directions = 0;
        }

        // Each 4-bit group of flags accepts the comparison result of one pair of edges.
        boolean isValid() {
            int i = this.directions;
            // Bits 0-2 test child start vs parent start, 4-6 child start vs parent end, 8-10 child
            // end vs parent start, 12-14 child end vs parent end. A group with no bits set always
            // passes.
            if ((i & 7) != 0 && (i & (compareEdge(this.top, this.left) << 0)) == 0) {
                return false;
            }
            int i2 = this.directions;
            if ((i2 & 112) != 0 && (i2 & (compareEdge(this.top, this.right) << 4)) == 0) {
                return false;
            }
            int i3 = this.directions;
            if ((i3 & 1792) != 0 && (i3 & (compareEdge(this.bottom, this.left) << 8)) == 0) {
                return false;
            }
            int i4 = this.directions;
            return (i4 & 28672) == 0 || (i4 & (compareEdge(this.bottom, this.right) << 12)) != 0;
        }

        /**
         * Returns 1 when greater, 2 when equal, 4 when less; for example, (5, 3) gives 1, matching
         * bit 0 of a group.
         */
        int compareEdge(int i, int i2) {
            if (i > i2) {
                return 1;
            }
            if (i == i2) {
                return 2;
            }
            return 4;
        }
    }
}
