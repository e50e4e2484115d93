/*
 * Finds or tests child views by where their edges lie relative to the parent's start and end, as
 * reported by a ChildHelper. Callers pass bit flags naming the comparison outcomes they accept.
 * SearchState stores the four edges and the flags, and isValid checks each requested edge pair.
 * findChild scans children in either direction and returns the first child matching the preferred
 * flags, or otherwise the last one matching the acceptable flags.
 */
package o;

import android.view.View;

public class ViewBoundsChecker {
    final ChildHelper helper;
    /**
     * Reused across calls; each check clears its flags before adding new ones.
     */
    SearchState state;

    ViewBoundsChecker(ChildHelper helper) {
        this.helper = helper;
        this.state = new SearchState();
    }

    public View findChild(int fromIndex, int toIndex, int preferredBoundsFlag, int acceptableBoundsFlag) {
        int parentStart = this.helper.getParentStart();
        int parentEnd = this.helper.getParentEnd();
        // Visits fromIndex up to but not including toIndex, in either direction: 5 to 1 visits 5,
        // 4, 3, 2. Equal indices visit nothing and return null.
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptableMatch = null;
        for (int i = fromIndex; i != toIndex; i += step) {
            View childAt = this.helper.getChildAt(i);
            int childStart = this.helper.getChildStart(childAt);
            int childEnd = this.helper.getChildEnd(childAt);
            this.state.setEdges(parentStart, parentEnd, childStart, childEnd);
            if (preferredBoundsFlag != 0) {
                this.state.clear();
                this.state.addDirection(preferredBoundsFlag);
                if (this.state.isValid()) {
                    return childAt;
                }
            }
            // A later acceptable child overwrites an earlier one, so the last match in scan order
            // is returned when no preferred child is found.
            if (acceptableBoundsFlag != 0) {
                this.state.clear();
                this.state.addDirection(acceptableBoundsFlag);
                if (this.state.isValid()) {
                    acceptableMatch = childAt;
                }
            }
        }
        return acceptableMatch;
    }

    boolean checkChild(View view, int boundsFlags) {
        this.state.setEdges(this.helper.getParentStart(), this.helper.getParentEnd(), this.helper.getChildStart(view), this.helper.getChildEnd(view));
        // Zero flags request nothing, so the view never passes.
        if (boundsFlags == 0) {
            return false;
        }
        this.state.clear();
        this.state.addDirection(boundsFlags);
        return this.state.isValid();
    }

    interface ChildHelper {
        int getChildEnd(View view);

        View getChildAt(int index);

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
         * Parent start and end go into left and right, and child start and end into top and
         * bottom, the pairing isValid relies on.
         */
        void setEdges(int parentStart, int parentEnd, int childStart, int childEnd) {
            this.left = parentStart;
            this.right = parentEnd;
            this.top = childStart;
            this.bottom = childEnd;
        }

        void addDirection(int flags) {
            this.directions |= flags;
        }

        void clear() {
            this.directions = 0;
        }

        // Each 4-bit group of flags accepts the comparison result of one pair of edges.
        boolean isValid() {
            // Bits 0-2 test child start against parent start, 4-6 child start against parent end,
            // 8-10 child end against parent start and 12-14 child end against parent end. A group
            // with no bits set is skipped; with flags 2, a child starting at 10 in a parent
            // starting at 10 passes.
            if ((this.directions & 7) != 0 && (this.directions & (compareEdge(this.top, this.left) << 0)) == 0) {
                return false;
            }
            if ((this.directions & 112) != 0 && (this.directions & (compareEdge(this.top, this.right) << 4)) == 0) {
                return false;
            }
            if ((this.directions & 1792) != 0 && (this.directions & (compareEdge(this.bottom, this.left) << 8)) == 0) {
                return false;
            }
            return (this.directions & 28672) == 0 || (this.directions & (compareEdge(this.bottom, this.right) << 12)) != 0;
        }

        /**
         * Gives 1 for greater, 2 for equal and 4 for less, one bit each, so a group can accept any
         * mix. Flags 6 in the lowest group accept a child start at or before the parent start.
         */
        int compareEdge(int x, int y) {
            if (x > y) {
                return 1;
            }
            if (x == y) {
                return 2;
            }
            return 4;
        }
    }
}
