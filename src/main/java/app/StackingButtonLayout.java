/*
 * Lays out a row of buttons and, when stacking is allowed, flips to a vertical column once the row
 * no longer fits. onMeasure first measures with an AT_MOST width to learn whether the children
 * report being too small. It then switches orientation through setVertical and measures again with
 * the real spec. setVertical also reverses the child order and toggles a spacer view, so every
 * orientation change goes through it. After measuring, a minimum height is derived from the first
 * visible child.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Horizontal button bar that switches to a vertical stack when its children do not fit.
 */
public class StackingButtonLayout extends LinearLayout {
    private boolean allowStacking;
    private boolean vertical;
    /**
     * Starts at -1 so the first measured width always counts as larger, which lets a wider layout
     * retry the horizontal row.
     */
    private int lastSize = -1;
    public StackingButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, AppResources.ResourceStyleables.stackingLayout);
        ViewSupport.saveAttributeData(this, context, AppResources.ResourceStyleables.stackingLayout, attrs, array, 0, 0);
        allowStacking = array.getBoolean(AppResources.ResourceStyleables.stackingLayoutAllowStacking, true);
        array.recycle();
        // LinearLayout.VERTICAL set in XML becomes stacked mode only when stacking is allowed,
        // because setVertical ignores true otherwise.
        if (getOrientation() == 1) {
            setVertical(allowStacking);
        }
    }

    public void setAllowStacking(boolean allowStacking) {
        if (this.allowStacking != allowStacking) {
            this.allowStacking = allowStacking;
            if (!this.allowStacking && isVertical()) {
                setVertical(false);
            }
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minimumHeight;
        boolean remeasure = true;
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (allowStacking) {
            // A wider layout may fit horizontally again
            if (size > lastSize && isVertical()) {
                setVertical(false);
            }
            lastSize = size;
        }
        // Measure with AT_MOST first so that a too-small state can be detected
        if (isVertical() || MeasureSpec.getMode(widthMeasureSpec) != 1073741824) {
            minimumHeight = widthMeasureSpec;
            remeasure = false;
        } else {
            minimumHeight = MeasureSpec.makeMeasureSpec(size, Integer.MIN_VALUE);
        }
        super.onMeasure(minimumHeight, heightMeasureSpec);
        // MEASURED_STATE_TOO_SMALL: the buttons do not fit side by side
        if (allowStacking && !isVertical() && (getMeasuredWidthAndState() & -16777216) == 16777216) {
            setVertical(true);
            remeasure = true;
        }
        if (remeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        minimumHeight = 0;
        int findVisibleChild = findVisibleChild(0);
        if (findVisibleChild >= 0) {
            View childAt = getChildAt(findVisibleChild);
            LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();
            // Trace: a top padding of 8, a child height of 48 and no margins give 56. When stacked
            // on a density-2 screen, with a next child whose top padding is 4, this adds 4 + 32,
            // for a total of 92.
            minimumHeight = (((getPaddingTop() + childAt.getMeasuredHeight()) + layoutParams.topMargin) + layoutParams.bottomMargin) + 0;
            if (isVertical()) {
                // Leave part of the next visible child showing
                findVisibleChild = findVisibleChild(findVisibleChild + 1);
                if (findVisibleChild >= 0) {
                    minimumHeight += getChildAt(findVisibleChild).getPaddingTop() + ((int) (getResources().getDisplayMetrics().density * 16.0f));
                }
            } else {
                minimumHeight += getPaddingBottom();
            }
        }
        if (ViewSupport.getMinimumHeight(this) != minimumHeight) {
            setMinimumHeight(minimumHeight);
            // A spec of 0 is UNSPECIFIED with size 0. In that case the layout is measured again so
            // that the new minimum takes part in the result.
            if (heightMeasureSpec == 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    private int findVisibleChild(int startIndex) {
        int childCount = getChildCount();
        for (int i = startIndex; i < childCount; i++) {
            // 0 is View.VISIBLE, so INVISIBLE and GONE children are skipped. A return of -1 means
            // no visible child was found.
            if (getChildAt(i).getVisibility() == 0) {
                return i;
            }
        }
        return -1;
    }

    private void setVertical(boolean stacked) {
        // Switching to stacked requires allowStacking, while switching back to horizontal is
        // always accepted. An unchanged value does nothing.
        if (vertical != stacked && (!stacked || allowStacking)) {
            vertical = stacked;
            setOrientation(stacked ? 1 : 0);
            setGravity(stacked ? 8388613 : 80);
            View findViewById = findViewById(AppResources.ResourceStrings.spacer);
            if (findViewById != null) {
                findViewById.setVisibility(stacked ? 8 : 4);
            }
            // Reverse the order of the children
            for (int childCount = getChildCount() - 2; childCount >= 0; childCount--) {
                bringChildToFront(getChildAt(childCount));
            }
        }
    }

    private boolean isVertical() {
        return vertical;
    }
}
