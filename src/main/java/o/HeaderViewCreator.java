/*
 * Builds header views for a RecyclerView and caches them by the adapter's item id. On a miss,
 * getHeaderView has the StickyAdapter create and bind a holder at the position. It measures the
 * holder's view against the list's size minus padding, with the OrientationSource choosing which
 * axis is exact, then lays it out at the origin. Positions sharing an id share one cached view,
 * which is never rebound.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

public class HeaderViewCreator implements HeaderViewFactory {

    private final androidx.collection.LongSparseArray<View> cache = new androidx.collection.LongSparseArray<>();
    private final StickyAdapter adapter;
    private final OrientationSource orientationSource;

    public HeaderViewCreator(StickyAdapter stickyAdapter, OrientationSource orientationSource) {
        this.adapter = stickyAdapter;
        this.orientationSource = orientationSource;
    }

    @Override // o.HeaderViewFactory
    public View getHeaderView(androidx.recyclerview.widget.RecyclerView recyclerView, int position) {
        long itemId = adapter.getItemId(position);
        View view = cache.get(itemId);
        if (view == null) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(recyclerView);
            adapter.onBindViewHolder(holder, position);
            view = holder.itemView;
            // -2 is WRAP_CONTENT; the width and height read from these params below would fail if
            // the params were null.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            }
            int widthMeasureSpec;
            int heightMeasureSpec;
            // Vertical lists fix the width and let the height wrap; horizontal lists do the
            // reverse.
            if (orientationSource.getOrientation(recyclerView) == LinearLayoutManager.VERTICAL) {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.EXACTLY);
            }
            // Padding is subtracted from the parent spec: a 1080 px EXACTLY width with 16 px
            // padding on each side and a wrap-content header gives AT_MOST 1048.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                    recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), view.getLayoutParams().width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                    recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), view.getLayoutParams().height);
            view.measure(childWidthSpec, childHeightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            cache.put(itemId, view);
        }
        return view;
    }

}
