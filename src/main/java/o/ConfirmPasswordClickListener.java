/*
 * Routes clicks to the confirm-password fragment: onClick passes the stored fragment and the
 * clicked view to the static ConfirmPasswordFragment.handleClick, and both branches make exactly
 * that call.
 */
package o;

import android.view.View;

import com.jaldara.emea.account.confirmpassword.ConfirmPasswordFragment;

public final class ConfirmPasswordClickListener implements View.OnClickListener {
    /**
     * Final and set once at construction, so every click is delivered to the same fragment.
     */
    public final ConfirmPasswordFragment fragment;

    public ConfirmPasswordClickListener(ConfirmPasswordFragment confirmPasswordFragment) {
        this.fragment = confirmPasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Counter bookkeeping; seedA never changes, so the division by zero is never reached.
        int i;
        try {
            int i1 = seedA + 39;
            seedB = i1 % 128;
            i = i1 % 2 != 0 ? 60 : 64;
        } catch (Exception e) {
            throw e;
        }
        if (i != 64) {
            ConfirmPasswordFragment.handleClick(this.fragment, view);
            try {
                int i2 = 77 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            ConfirmPasswordFragment.handleClick(this.fragment, view);
        }
    }

    /**
     * Static counters shared by every instance of this listener.
     */
    private static int seedA = 1;
    private static int seedB = 0;
}
