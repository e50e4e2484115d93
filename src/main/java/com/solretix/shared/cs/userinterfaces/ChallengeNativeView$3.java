/*
 * Listens for broadcasts aimed at the enclosing ChallengeNativeView and closes the view on two
 * actions. "finish_activity" first calls bindingDelegate on the SessionManager for the application
 * context and then finishes. "challenge_timeout_activity" sets result 0 (RESULT_CANCELED) and then
 * finishes. Two static counters, shared by all instances, advance on each broadcast, and the
 * parity of the last sum decides whether onReceive returns or ends in an exception.
 */
package com.solretix.shared.cs.userinterfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import internal.SessionManager;

final class ChallengeNativeView$3 extends BroadcastReceiver {
    private static int phase = 1;
    private static int savedPhase;
    private ChallengeNativeView view;

    ChallengeNativeView$3(ChallengeNativeView challengeNativeView) {
        this.view = challengeNativeView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        char c = 0;
        phase = (savedPhase + 53) % 128;
        // A null action would throw NullPointerException at the first equals.
        String action = intent.getAction();
        if (action.equals("finish_activity")) {
            int i2 = savedPhase;
            int i = (i2 ^ 108) + ((i2 & 108) << 1);
            // ~i + 2i equals i - 1, so phase becomes savedPhase + 107, modulo 128.
            phase = (~i + (i << 1)) % 128;
            SessionManager.getInstance(this.view.getApplicationContext()).bindingDelegate();
            this.view.finish();
            int i3 = phase;
            savedPhase = (((i3 | 39) << 1) - (i3 ^ 39)) % 128;
        }
        // Checked separately rather than with else-if; since the two strings differ, at most one
        // branch runs.
        if (action.equals("challenge_timeout_activity")) {
            savedPhase = (phase + 35) % 128;
            this.view.setResult(0);
            this.view.finish();
            int i4 = phase;
            savedPhase = ((i4 ^ 11) + ((i4 & 11) << 1)) % 128;
        }
        int i5 = savedPhase;
        // Equals savedPhase + 121. From the starting 0 with an unmatched action this is 121, which
        // is odd, so c becomes 1 and the method returns.
        int i6 = (i5 & 121) + (i5 | 121);
        phase = i6 % 128;
        if (i6 % 2 != 0) {
            c = 1;
        }
        if (!(c == 1)) {
            super.hashCode();
            throw null;
        }
    }
}
