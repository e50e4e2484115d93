/*
 * Sends each submit click to PasscodeFragment.onSubmitClick with the fragment stored at
 * construction, and updates a shared static counter.
 */
package o;

import android.view.View;

import com.jaldara.emea.settings.passcode.PasscodeFragment;

public final class PasscodeFragmentClickListener implements View.OnClickListener {
    // Rolling counters updated on each click.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    public final PasscodeFragment fragment;

    public PasscodeFragmentClickListener(PasscodeFragment passcodeFragment) {
        this.fragment = passcodeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // primaryCounter is never assigned here, so it stays 0. That makes i equal to 13, which is
        // odd, so the first branch calls onSubmitClick and returns.
        int i = primaryCounter + 13;
        secondaryCounter = i % 128;
        if (!(i % 2 == 0)) {
            PasscodeFragment.onSubmitClick(this.fragment, view);
            return;
        }
        PasscodeFragment.onSubmitClick(this.fragment, view);
        Object[] objArr = null;
        int length = objArr.length;
    }
}
