/*
 * Forwards each click to PreviousOrderHolder.onItemClick with the holder and order data fixed at
 * construction, plus the clicked view.
 */
package app;

import android.view.View;

import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData;

public final class PreviousOrderClickListener implements View.OnClickListener {
    // Counters updated on every click; their results are never read.
    private static int counterIn = 0;
    private static int counterOut = 1;
    /**
     * Fixed when the listener is built, so one listener serves exactly one row's data.
     */
    public final PreviousOrderViewData orderData;
    public final PreviousOrderHolder holder;

    public PreviousOrderClickListener(PreviousOrderHolder holder, PreviousOrderViewData orderData) {
        try {
            this.holder = holder;
            try {
                this.orderData = orderData;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = counterIn + 33;
        counterOut = i % 128;
        int i2 = i % 2;
        // The static handler takes the holder as an argument rather than being called on it.
        PreviousOrderHolder.onItemClick(this.holder, this.orderData, view);
        int i3 = counterIn + 47;
        counterOut = i3 % 128;
        int i4 = i3 % 2;
    }
}
