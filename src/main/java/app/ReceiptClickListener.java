/*
 * Click listener that holds a data source and one previous order, and forwards each click on its
 * view, with both, to the static RemotePlaceDataSource_5.performClick.
 */
package app;

import android.view.View;

import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData;

public final class ReceiptClickListener implements View.OnClickListener {
    public final PreviousOrderViewData order;
    public final RemotePlaceDataSource_5 request;

    public ReceiptClickListener(RemotePlaceDataSource_5 request, PreviousOrderViewData previousOrderViewData) {
        this.request = request;
        this.order = previousOrderViewData;
    }

    @Override
    public final void onClick(View view) {
        RemotePlaceDataSource_5.performClick(this.request, this.order, view);
    }
}
