package o;

import com.jaldara.emea.settings.passcode.PasscodeFragment;

/**
 * Runs PasscodeFragment.showRemainingAttempts for the fragment stored at construction, updating
 * static counters shared by all instances around that call.
 */
public final class PasscodeFragmentRunnable implements Runnable {
    // Rolling counters updated on each run.
    private static int secondaryCounter = 1;
    private static int primaryCounter = 0;
    public final PasscodeFragment fragment;

    public PasscodeFragmentRunnable(PasscodeFragment passcodeFragment) {
        this.fragment = passcodeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // On the first run, primaryCounter is 0, so i is 31 and secondaryCounter becomes 31.
        int i = primaryCounter + 31;
        secondaryCounter = i % 128;
        int i2 = i % 2;
        PasscodeFragment.showRemainingAttempts(this.fragment);
        // On the first run, i3 is 52, which becomes primaryCounter. It stays even on every run:
        // even + 31 is odd, mod 128 keeps it odd, and + 21 makes it even. So the check always
        // gives 'F' and the method returns.
        int i3 = secondaryCounter + 21;
        primaryCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 'N' : 'F') != 'N') {
            return;
        }
        int i4 = 97 / 0;
    }
}
