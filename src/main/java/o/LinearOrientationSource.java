package o;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Reads the orientation and reverse-layout flags from the list's layout manager.
 */
public class LinearOrientationSource implements OrientationSource {

    @Override // o.OrientationSource
    public int getOrientation(setSharedElementReturnTransition recyclerView) {
        setSharedElementReturnTransition.bccc00630063c layoutManager = recyclerView.b00630063c0063c0063();
        // Any other layout manager type throws IllegalStateException here, so the cast below
        // cannot raise ClassCastException.
        requireLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).bc00630063c0063c();
    }

    @Override // o.OrientationSource
    public boolean isReverseLayout(setSharedElementReturnTransition recyclerView) {
        setSharedElementReturnTransition.bccc00630063c layoutManager = recyclerView.b00630063c0063c0063();
        requireLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).bcc0063cc0063();
    }

    private void requireLinearLayoutManager(setSharedElementReturnTransition.bccc00630063c layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }

}
