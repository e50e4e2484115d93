package o;

import com.jaldara.emea.order.revieworder.PaymentOptionsBottomSheetFragment;

/**
 * Forwards an activity result to the fragment.
 */
public final class setIconBackgroundColor implements androidx.activity.result.ActivityResultCallback {
    public setIconBackgroundColor(PaymentOptionsBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    public final PaymentOptionsBottomSheetFragment fragment;
    @Override
    public final void onActivityResult(Object result) {
        // The result must be a Boolean or null; any other type throws ClassCastException.
        PaymentOptionsBottomSheetFragment.setOptionEnabled(fragment, (Boolean) result);
    }
}
