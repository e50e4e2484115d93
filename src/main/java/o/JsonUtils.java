/*
 * Computes drawable edges from view frames. A content view that is not full width gets bounds
 * centred on the view and widened to a minimum width. The set methods copy only the horizontal
 * edges onto a drawable, either from one view or blended between two views by a fraction.
 */
package o;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

class JsonUtils {
    JsonUtils() {
    }

    static RectF getExpandedBounds(NumberUtils.ContentView contentView, int value) {
        int elementWidth = contentView.getContentWidth();
        int elementHeight = contentView.getContentHeight();
        int expandHorizontal = (int) ConnectionTracker.toPixels(contentView.getContext(), value);
        // Only the width is widened: a 30 px content width against a 48 px minimum becomes 48 px,
        // spanning 24 px each side of the centre. Integer halving drops an odd pixel.
        if (elementWidth < expandHorizontal) {
            elementWidth = expandHorizontal;
        }
        int elementCenterX = (contentView.getLeft() + contentView.getRight()) / 2;
        int elementCenterY = (contentView.getTop() + contentView.getBottom()) / 2;
        int halfElementWidth = elementWidth / 2;
        int halfElementHeight = elementHeight / 2;
        return new RectF(elementCenterX - halfElementWidth, elementCenterY - halfElementHeight, elementCenterX + halfElementWidth, elementCenterY + halfElementHeight);
    }

    static RectF getViewBounds(NumberUtils numberUtils, View template) {
        // A null view yields an empty rectangle, so its edges become 0.
        if (template == null) {
            return new RectF();
        }
        // Full-width mode and plain views use the view's own frame, with no widening.
        if (numberUtils.isFullWidth() || !(template instanceof NumberUtils.ContentView)) {
            return new RectF(template.getLeft(), template.getTop(), template.getRight(), template.getBottom());
        }
        return getExpandedBounds((NumberUtils.ContentView) template, 24);
    }

    void setDrawableBounds(NumberUtils numberUtils, View template, Drawable drawable) {
        RectF viewBounds = getViewBounds(numberUtils, template);
        // The drawable keeps its current top and bottom, and only left and right change.
        drawable.setBounds((int) viewBounds.left, drawable.getBounds().top, (int) viewBounds.right, drawable.getBounds().bottom);
    }

    void setDrawableBoundsBetween(NumberUtils numberUtils, View view1, View view2, float f, Drawable drawable) {
        RectF viewBounds = getViewBounds(numberUtils, view1);
        RectF viewBounds2 = getViewBounds(numberUtils, view2);
        // Left and right edges are each blended between the two views' bounds by f, while the
        // vertical edges stay as they were.
        drawable.setBounds(Interpolation.lerp((int) viewBounds.left, (int) viewBounds2.left, f), drawable.getBounds().top, Interpolation.lerp((int) viewBounds.right, (int) viewBounds2.right, f), drawable.getBounds().bottom);
    }
}
