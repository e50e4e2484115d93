/*
 * On each click, passes the stored request object, the previous order and the clicked view to
 * FindAutocompletePredictionsRequest.onGetStatsCompleted.
 */
package o;

import android.view.View;

import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData;

public final class PreviousOrderClickListener implements View.OnClickListener {
    public final FindAutocompletePredictionsRequest request;
    public final PreviousOrderViewData previousOrder;

    public PreviousOrderClickListener(FindAutocompletePredictionsRequest request, PreviousOrderViewData previousOrder) {
        this.request = request;
        this.previousOrder = previousOrder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        FindAutocompletePredictionsRequest.onGetStatsCompleted(this.request, this.previousOrder, v);
    }
}
