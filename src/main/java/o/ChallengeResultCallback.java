/*
 * Lets an activity-result launcher deliver challenge outcomes straight into a payment-options
 * bottom sheet. The callback keeps a strong reference to the fragment for its whole lifetime and
 * does no processing of its own.
 */
package o;

import androidx.activity.result.ActivityResultCallback;

import com.jaldara.emea.base_kmm.data.vo.ChallengeResult;
import com.jaldara.emea.order.revieworder.PaymentOptionsBottomSheetFragment;

/**
 * Passes each challenge result to onChallengeResult of the fragment given at construction.
 */
public final class ChallengeResultCallback implements ActivityResultCallback<ChallengeResult> {
    /**
     * counter and seed are static, so every instance shares them.
     */
    private static int counter = 1;
    private static int seed;
    public final PaymentOptionsBottomSheetFragment fragment;

    public ChallengeResultCallback(PaymentOptionsBottomSheetFragment paymentOptionsBottomSheetFragment) {
        this.fragment = paymentOptionsBottomSheetFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ChallengeResult challengeResult) {
        // Both parity branches hand the result to the fragment. The sum of seed and 125, reduced
        // modulo 128, is stored in counter, so with seed at its default 0, counter becomes 125.
        int i = seed + 125;
        counter = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            this.fragment.onChallengeResult(challengeResult);
        } else {
            this.fragment.onChallengeResult(challengeResult);
            int length = ((Object[]) null).length;
        }
    }
}
