package app;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jaldara.uk.R;

/**
 * A {@link LinearLayout} whose width is fixed to the smaller of a maximum panel width and the
 * display width minus a padding on both sides.
 **/
public class BoundedWidthLinearLayout extends LinearLayout {
    private final int mPanelMaxWidth;
    private final int mPanelPaddingSides;

    public BoundedWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Resources res = getResources();
        mPanelPaddingSides = res.getDimensionPixelOffset(R.dimen.panel_padding_sides);
        mPanelMaxWidth = res.getDimensionPixelOffset(R.dimen.panel_max_width);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a display 1080 px wide with 32 px side padding allows 1016 px. A panel
        // maximum of 900 px then gives 900.
        final int displayWidth = getResources().getDisplayMetrics().widthPixels;
        final int horizontalPadding = 2 * mPanelPaddingSides;
        final int maxWidth = displayWidth - horizontalPadding;

        // Use the smaller between the maximum panel width and the physical width of the display.
        final int requestedMaxWidth = Math.min(mPanelMaxWidth, maxWidth);

        // The width is always measured exactly at the computed size.
        widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(requestedMaxWidth, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
