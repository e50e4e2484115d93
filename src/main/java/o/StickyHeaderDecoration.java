/*
 * Draws a laid-out header view onto a RecyclerView's canvas at a target rect. When the layout
 * manager clips to padding, the canvas is first clipped to the list's padded interior, less the
 * header's trailing cross-axis margin, held in the reused headerBounds Rect.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StickyHeaderDecoration {

    private final OrientationSource orientationSource;
    private final OffsetCalculator offsetCalculator;
    private final Rect headerBounds = new Rect();

    private StickyHeaderDecoration(OrientationSource orientationSource, OffsetCalculator offsetCalculator) {
        this.orientationSource = orientationSource;
        this.offsetCalculator = offsetCalculator;
    }

    public StickyHeaderDecoration(OrientationSource orientationSource) {
        this(orientationSource, new OffsetCalculator());
    }

    /**
     * save and restore bracket the clip and translation so neither leaks into later drawing on the
     * same canvas. The clip is applied before translating, so its bounds are in list coordinates,
     * while the header, laid out at (0, 0), is moved to rect's top-left.
     */
    public void drawHeader(androidx.recyclerview.widget.RecyclerView recyclerView, Canvas canvas, View view, Rect rect) {
        canvas.save();
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Clip the header to the list's padded area when the layout manager asks for it
        if (layoutManager.getClipToPadding()) {
            getHeaderBounds(headerBounds, recyclerView, view);
            canvas.clipRect(headerBounds);
        }
        canvas.translate(rect.left, rect.top);
        view.draw(canvas);
        canvas.restore();
    }

    private void getHeaderBounds(Rect rect, androidx.recyclerview.widget.RecyclerView recyclerView, View view) {
        offsetCalculator.getItemOffsets(rect, view);
        int width;
        int height;
        if (orientationSource.getOrientation(recyclerView) == LinearLayoutManager.VERTICAL) {
            int left = recyclerView.getPaddingLeft();
            int top = recyclerView.getPaddingTop();
            // Margins are read from rect before it is overwritten: width 1080, right padding 16
            // and right margin 8 give a right edge of 1056.
            width = (recyclerView.getWidth() - recyclerView.getPaddingRight()) - rect.right;
            height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            rect.set(left, top, width, height);
        } else {
            int left = recyclerView.getPaddingLeft();
            int top = recyclerView.getPaddingTop();
            width = recyclerView.getWidth() - recyclerView.getPaddingRight();
            height = (recyclerView.getHeight() - recyclerView.getPaddingBottom()) - rect.bottom;
            rect.set(left, top, width, height);
        }
    }

}
