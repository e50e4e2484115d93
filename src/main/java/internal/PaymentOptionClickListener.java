/*
 * Click listener that passes each click, with its view, to
 * PaymentOptionsBottomSheetFragment.onOptionClicked for the fragment captured at construction.
 */
package internal;

import android.view.View;

import com.jaldara.emea.order.revieworder.PaymentOptionsBottomSheetFragment;

public final class PaymentOptionClickListener implements View.OnClickListener {
    private static int bindingDelegate = 1;
    private static int stateIndex;
    public final PaymentOptionsBottomSheetFragment fragment;

    public PaymentOptionClickListener(PaymentOptionsBottomSheetFragment paymentOptionsBottomSheetFragment) {
        this.fragment = paymentOptionsBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Trace from stateIndex 0: i is 41, i3 is 136, and stateIndex becomes 8. On the next click
        // i is 49 and i3 is 144. stateIndex stays even, so i3 stays even and the call returns
        // normally.
        int i = stateIndex + 41;
        bindingDelegate = i % 128;
        int i2 = i % 2;
        PaymentOptionsBottomSheetFragment.onOptionClicked(this.fragment, view);
        int i3 = bindingDelegate + 95;
        stateIndex = i3 % 128;
        // Counter bookkeeping: an even value returns normally, an odd one throws a NullPointerException.
        if ((i3 % 2 == 0 ? 'N' : '\'') == 'N') {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }
}
