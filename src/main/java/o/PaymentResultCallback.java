/*
 * Passes each activity result to PaymentOptionsBottomSheetFragment.handleActivityResult.
 */
package o;

import com.jaldara.emea.order.revieworder.PaymentOptionsBottomSheetFragment;

public final class PaymentResultCallback implements androidx.activity.result.ActivityResultCallback {
    private static int lastIndex;
    private static int nextIndex = 1;

    @Override
    public final void onActivityResult(Object obj) {
        int i2 = nextIndex + 33;
        lastIndex = i2 % 128;
        int i = i2 % 2;
        // The result is cast to Boolean, so another type throws ClassCastException, while a null
        // result passes through as null.
        PaymentOptionsBottomSheetFragment.handleActivityResult((Boolean) obj);
        int i3 = nextIndex + 93;
        lastIndex = i3 % 128;
        if (i3 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }
}
