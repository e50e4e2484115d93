/*
 * Click listener that forwards its LoginFragment and the clicked view to the static
 * LoginFragment.onSubmitClick.
 */
package app;

import android.view.View;

import com.jaldara.emea.account.signin.LoginFragment;

public final class SubmitClickListener implements View.OnClickListener {
    public final LoginFragment fragment;
    private static int counterA = 1;
    private static int counterB;
    public SubmitClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        counterA = (counterB + 79) % 128;
        LoginFragment.onSubmitClick(this.fragment, view);
        // counterB is never written in this class, so counterA ends each click as (0 + 75) % 128 =
        // 75.
        counterA = (counterB + 75) % 128;
    }
}
