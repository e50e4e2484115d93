/*
 * Reads the layout axis and reverse flag from a RecyclerView's current layout manager, checking on
 * every call that it is a LinearLayoutManager (GridLayoutManager, a subclass, also passes) and
 * throwing IllegalStateException otherwise.
 */
package o;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearOrientationSource implements OrientationSource {

    @Override // o.OrientationSource
    public int getOrientation(androidx.recyclerview.widget.RecyclerView recyclerView) {
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        requireLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getOrientation();
    }

    @Override // o.OrientationSource
    public boolean isReverseLayout(androidx.recyclerview.widget.RecyclerView recyclerView) {
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        requireLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    /**
     * A null layout manager also fails this check, since instanceof is false for null, so it
     * throws rather than returning a default.
     */
    private void requireLinearLayoutManager(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }

}
