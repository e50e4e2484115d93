package o;

import android.view.View;

/**
 * Supplies a measured, laid-out header view for the item at a position.
 */
public interface HeaderViewFactory {

    View getHeaderView(setSharedElementReturnTransition recyclerView, int position);

}
