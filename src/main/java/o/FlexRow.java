/*
 * One row of a flex layout: it keeps the row's main and cross sizes, flex grow and shrink totals,
 * an index list and a bounding box grown view by view through updateBounds. Most fields are public
 * or package-visible so layout code can fill them directly.
 */
package o;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FlexRow {
    public int crossSize;
    public int crossSizeMax;
    int itemCount;
    public int mainSize;
    public int maxMainSize;
    public int order;
    int paddingMain;
    public int totalCrossSize;
    float totalFlexGrow;
    float totalFlexShrink;
    int baseline;
    /**
     * The bounds start at the opposite int extremes so the first updateBounds call replaces all
     * four with that view's edges.
     */
    int minLeft = Integer.MAX_VALUE;
    int minTop = Integer.MAX_VALUE;
    int maxRight = Integer.MIN_VALUE;
    int maxBottom = Integer.MIN_VALUE;
    List<Integer> indices = new ArrayList<>();
    boolean hasSpacing;
    boolean isLast;

    FlexRow() {
    }

    public int getMaxMainSize() {
        return this.maxMainSize;
    }

    public int getMainSize() {
        return this.mainSize;
    }

    /**
     * Main size minus the padding counted in it, e.g. mainSize 300 with paddingMain 20 gives 280.
     */
    public int getMainSizeWithoutPadding() {
        return this.mainSize - this.paddingMain;
    }

    /**
     * Grows the bounds by the view box plus its margins, pushed out by the four decorations.
     * Example: left 10, margin 4, leftDecoration 2 gives minLeft at most 4. Layout params must be
     * FlexChildParams.
     */
    void updateBounds(View view, int leftDecoration, int topDecoration, int rightDecoration, int bottomDecoration) {
        FlexChildParams params = (FlexChildParams) view.getLayoutParams();
        this.minLeft = Math.min(this.minLeft, view.getLeft() - params.getMarginLeft() - leftDecoration);
        this.minTop = Math.min(this.minTop, view.getTop() - params.getMarginTop() - topDecoration);
        this.maxRight = Math.max(this.maxRight, view.getRight() + params.getMarginRight() + rightDecoration);
        this.maxBottom = Math.max(this.maxBottom, view.getBottom() + params.getMarginBottom() + bottomDecoration);
    }
}
