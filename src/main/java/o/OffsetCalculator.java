/*
 * Fills a Rect with a view's four margins, or zeroes it when the view's layout params carry no
 * margins.
 */
package o;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class OffsetCalculator {

    public void getItemOffsets(Rect rect, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            setMarginOffsets(rect, (ViewGroup.MarginLayoutParams) layoutParams);
        } else {
            // Zeroing matters because callers reuse the Rect; StickyHeaderDecoration passes its
            // shared headerBounds, which would otherwise keep old values.
            rect.set(0, 0, 0, 0);
        }
    }

    private void setMarginOffsets(Rect rect, ViewGroup.MarginLayoutParams marginLayoutParams) {
        rect.set(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
    }

}
