/*
 * Click listener bound to a SignUpFragment and a fixed flag; it forwards both, with the clicked
 * view, to SignUpFragment$20.handlePasscodeSwitch.
 */
package app;

import android.view.View;

import com.jaldara.emea.account.signup.SignUpFragment;
import com.jaldara.emea.account.signup.SignUpFragment$20;

public final class PasscodeSwitchListener implements View.OnClickListener {
    private static int counterA = 1;
    private static int counterB;
    public final SignUpFragment fragment;
    /**
     * Set once at construction, so every click passes the same value.
     */
    public final boolean enabled;

    public PasscodeSwitchListener(SignUpFragment signUpFragment, boolean enabled) {
        this.fragment = signUpFragment;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(View view) {
        counterA = (counterB + 37) % 128;
        SignUpFragment$20.handlePasscodeSwitch(this.fragment, this.enabled, view);
        // Worked example: counterB 0 gives counterA 37, then counterB becomes (37 + 21) % 128 =
        // 58.
        counterB = (counterA + 21) % 128;
        // counterB always stays even, so this branch is never taken
        if (counterB % 2 != 0) {
            ((Object) null).hashCode();
        }
    }
}
