/*
 * Sends each clear click to PasscodeFragment.onClearClick with the fragment stored at
 * construction. Static counters shared by all instances are updated before and after.
 */
package o;

import android.view.View;

import com.jaldara.emea.settings.passcode.PasscodeFragment;

public final class PasscodeFragmentActionClickListener implements View.OnClickListener {
    // Rolling counters updated on each click.
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    public final PasscodeFragment fragment;

    public PasscodeFragmentActionClickListener(PasscodeFragment passcodeFragment) {
        this.fragment = passcodeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // On the first click, primaryCounter is 1, so i is 62. That is even, so the else branch
        // runs onClearClick.
        int i = primaryCounter + 61;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            PasscodeFragment.onClearClick(this.fragment, view);
            Object obj = null;
            obj.hashCode();
        } else {
            PasscodeFragment.onClearClick(this.fragment, view);
        }
        // This sets primaryCounter to 123 after the first click. It stays odd afterwards: odd + 61
        // is even, mod 128 keeps it even, and + 61 makes it odd. So i is always even and the else
        // branch is always the one taken.
        int i3 = secondaryCounter + 61;
        primaryCounter = i3 % 128;
        int i4 = i3 % 2;
    }
}
