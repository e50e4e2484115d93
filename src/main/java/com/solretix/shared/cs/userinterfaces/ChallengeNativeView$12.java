/*
 * Forwards a compound button's checked state to the enclosing ChallengeNativeView: when the button
 * becomes checked, it passes a value read from the view back to the view along with the new state.
 * Two static counters, shared by every instance, advance on each call, and their parity decides
 * whether the call returns or ends in an exception.
 */
package com.solretix.shared.cs.userinterfaces;

import android.widget.CompoundButton;

final class ChallengeNativeView$12 implements CompoundButton.OnCheckedChangeListener {
    private static int phase = 1;
    private static int savedPhase;
    private ChallengeNativeView view;

    ChallengeNativeView$12(ChallengeNativeView challengeNativeView) {
        this.view = challengeNativeView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = savedPhase;
        // Equals savedPhase + 87. From the starting 0 this gives 87, which is odd, so the first
        // call gets past this check.
        int i1 = (i | 87) + (i & 87);
        phase = i1 % 128;
        boolean z2 = false;
        if (i1 % 2 == 0) {
            // Deliberately throws an ArithmeticException on even counter values
            int i8 = 86 / 0;
        }
        // Unchecking leaves the view untouched; only a checked state is forwarded.
        if (z) {
            ChallengeNativeView challengeNativeView = this.view;
            ChallengeNativeView.access$2800(challengeNativeView, ChallengeNativeView.access$3800(challengeNativeView), z);
            int i2 = phase;
            savedPhase = (((i2 | 57) << 1) - (i2 ^ 57)) % 128;
        }
        int i3 = phase;
        // Equals phase + 95. With phase 87 this is 182, which is even, so z2 stays false and the
        // call returns normally.
        int i4 = (i3 & 96) + (i3 | 96) - 1;
        savedPhase = i4 % 128;
        if (!(i4 % 2 == 0)) {
            z2 = true;
        }
        if (z2) {
            super.hashCode();
            throw null;
        }
    }
}
