/*
 * Connects a view's clicks to the receipt screen's back handling. It holds an activity reference
 * and passes that reference and the clicked view to the static OrderReceiptActivity.onBackClick.
 * The two static counters only pick which branch makes that call.
 */
package o;

import android.view.View;

import com.jaldara.emea.order.previous.OrderReceiptActivity;

/**
 * Passes every click, together with the held activity, to OrderReceiptActivity.onBackClick.
 */
public final class OrderReceiptClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and handed to onBackClick on each click.
     */
    public final OrderReceiptActivity activity;
    private static int counterB;
    private static int counterA = 1;

    public OrderReceiptClickListener(OrderReceiptActivity activity) {
        try {
            this.activity = activity;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            try {
                // Both branches make the same onBackClick call. counterA is only read here, so
                // with its initial 1 the sum is 34, which is even, and the else branch runs.
                int i = counterA + 33;
                counterB = i % 128;
                if ((i % 2 != 0 ? 'Z' : '+') != '+') {
                    OrderReceiptActivity.onBackClick(this.activity, view);
                    int length = ((Object[]) null).length;
                } else {
                    OrderReceiptActivity.onBackClick(this.activity, view);
                }
                // counterB is overwritten with the sum modulo 128, which is 64 when counterA is 1,
                // and i3 is not used afterwards.
                int i2 = counterA + 63;
                counterB = i2 % 128;
                int i3 = i2 % 2;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }
}
