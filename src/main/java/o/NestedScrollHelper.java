/*
 * Records nested-scroll axes in two separate slots: type 1 writes one slot and any other type
 * writes the other. getScrollFlags reports the union of both slots. Stopping clears only the slot
 * for the given type.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

public class NestedScrollHelper {


    private int firstFlags;

    private int secondFlags;

    public NestedScrollHelper(ViewGroup view) {

    }

    public void startNestedScroll(View child, View target, int axes) {
        setScrollFlags(child, target, axes,0);
    }

    public void setScrollFlags(View child, View target, int nestedScrollAxes, int type) {
        if (type == 1) {
            firstFlags = nestedScrollAxes;
        } else {
            secondFlags = nestedScrollAxes;
        }
    }

    public int getScrollFlags() {
        // Example: type-1 axes 2 and other-type axes 1 give 3.
        return firstFlags | secondFlags;
    }


    public void stopNestedScroll(View target) {
        stopNestedScroll(target,0);
    }

    public void stopNestedScroll(View target, int type) {
        if (type == 1) {
            firstFlags = 0;
        } else {
            secondFlags = 0;
        }
    }
}
