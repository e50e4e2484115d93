/*
 * Click listener that passes its SignUpFragment and the clicked view to
 * SignUpFragment$20.launchPasscodeChange.
 */
package app;

import android.view.View;

import com.jaldara.emea.account.signup.SignUpFragment;
import com.jaldara.emea.account.signup.SignUpFragment$20;

public final class PasscodeChangeListener implements View.OnClickListener {
    private static int counterA;
    private static int counterB = 1;
    public final SignUpFragment fragment;
    public PasscodeChangeListener(SignUpFragment signUpFragment) {
        this.fragment = signUpFragment;
    }

    @Override
    public final void onClick(View view) {
        // While counterB is odd, counterA comes out even on each click, e.g. (1 + 33) % 128 = 34.
        counterA = (counterB + 33) % 128;
        try {
            SignUpFragment$20.launchPasscodeChange(this.fragment, view);
        } catch (Exception e) {
            throw e;
        }
        counterB = (counterA + 55) % 128;
        // counterB always stays odd, so this branch is never taken
        if (counterB % 2 == 0) {
            int unused = 37 / 0;
        }
    }
}
