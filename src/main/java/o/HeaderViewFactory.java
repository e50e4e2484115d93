package o;

import android.view.View;

/**
 * Supplies a measured, laid-out header view for the item at a position.
 */
public interface HeaderViewFactory {

    View getHeaderView(androidx.recyclerview.widget.RecyclerView recyclerView, int position);

}
