/*
 * Passes an activity result to a payment options fragment: the result is cast to Boolean and
 * handed with the held fragment to the static setOptionEnabled.
 */
package app;

import androidx.activity.result.ActivityResultCallback;

import com.jaldara.emea.order.revieworder.PaymentOptionsBottomSheetFragment;

public final class PaymentOptionsResultCallback implements ActivityResultCallback {
    public final PaymentOptionsBottomSheetFragment fragment;

    public PaymentOptionsResultCallback(PaymentOptionsBottomSheetFragment paymentOptionsFragment) {
        this.fragment = paymentOptionsFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        PaymentOptionsBottomSheetFragment.setOptionEnabled(fragment, (Boolean) result);
    }
}
