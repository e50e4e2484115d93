/*
 * Receives a Boolean activity result and passes it, with the owning fragment, to
 * OnboardingContainerFragment.onResultReceived.
 */
package app;

import androidx.activity.result.ActivityResultCallback;
import com.jaldara.emea.account.onboarding.OnboardingContainerFragment;

public final class OnboardingResultCallback implements ActivityResultCallback {
    private static int counter = 1;
    private static int state = 0;
    public final OnboardingContainerFragment fragment;

    public OnboardingResultCallback(OnboardingContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int seq = counter + 97;
        state = seq % 128;
        // The result is cast straight to Boolean and unboxed, so a null or non-Boolean result
        // throws here before the fragment is told.
        OnboardingContainerFragment.onResultReceived(this.fragment, ((Boolean) result).booleanValue());
        // Parity check on the counter guards a deliberate division by zero.
        int seq2 = state + 103;
        counter = seq2 % 128;
        if ((seq2 % 2 == 0 ? 15 : '!') == 15) {
            int i = 36 / 0;
        }
    }
}
