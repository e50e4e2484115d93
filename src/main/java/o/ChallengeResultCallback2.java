/*
 * Receives an activity result, casts it to ChallengeResult and passes it with the stored fragment
 * to the static AddCreditCardFragment.onChallengeResult.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.ChallengeResult;
import com.jaldara.emea.payments.addcard.AddCreditCardFragment;

public final class ChallengeResultCallback2 implements androidx.activity.result.ActivityResultCallback {
    private static int sequence = 1;
    private static int lastSequence;
    public final AddCreditCardFragment fragment;

    public ChallengeResultCallback2(AddCreditCardFragment addCreditCardFragment) {
        this.fragment = addCreditCardFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // Counter arithmetic with no effect on the result handling.
        int i = sequence + 81;
        // sequence is never written in this class, so it stays 1. Each result sets lastSequence to
        // 82 and then to 36.
        lastSequence = i % 128;
        int i2 = i % 2;
        AddCreditCardFragment.onChallengeResult(this.fragment, (ChallengeResult) result);
        int i3 = sequence + 35;
        lastSequence = i3 % 128;
        int i4 = i3 % 2;
    }
}
