/*
 * Returns the enclosing ChallengeNativeView to an interactive state: it hides the loading view,
 * lets the window take touches again and re-enables controls reached through the view's accessors.
 * A focus change is applied only when one accessor returns "01". Two static counters, shared
 * across instances, advance on each run, and an even first sum ends the run in an exception before
 * any UI change.
 */
package com.solretix.shared.cs.userinterfaces;

final class ChallengeNativeView$2 implements Runnable {
    private static int phase;
    private static int stateSeed = 1;
    private ChallengeNativeView view;

    ChallengeNativeView$2(ChallengeNativeView challengeNativeView) {
        this.view = challengeNativeView;
    }

    @Override
    public final void run() {
        int i = phase;
        // Equals phase + 113. From the starting 0 this is 113, which is odd, so the normal path
        // runs.
        int i1 = ((i | 113) << 1) - (i ^ 113);
        stateSeed = i1 % 128;
        if (i1 % 2 == 0) {
            ChallengeNativeView.access$2400(this.view);
            super.hashCode();
            throw null;
        }
        // The control is re-enabled only when it exists and the view's boolean accessor is true.
        if (ChallengeNativeView.access$2400(this.view) != null && ChallengeNativeView.access$3400(this.view)) {
            int i2 = phase;
            stateSeed = (((i2 | 57) << 1) - (i2 ^ 57)) % 128;
            ChallengeNativeView.access$2400(this.view).setEnabled(true);
            int i3 = phase;
            stateSeed = ((i3 ^ 69) + ((i3 & 69) << 1)) % 128;
        }
        if (ChallengeNativeView.access$2200(this.view).equals("01")) {
            ChallengeNativeView challengeNativeView = this.view;
            int i4 = stateSeed;
            int i5 = (i4 ^ 87) + ((i4 & 87) << 1);
            phase = i5 % 128;
            // Focusable is true when stateSeed + 87 is even. If the block above was skipped,
            // stateSeed is 113, which gives 200, so the control is focusable.
            ChallengeNativeView.access$3900(challengeNativeView).setFocusable(!(i5 % 2 != 0));
        }
        ChallengeNativeView.getLoadingView(this.view).setVisibility(8);
        // Clearing flag 16, WindowManager FLAG_NOT_TOUCHABLE, lets the window receive touches
        // again.
        this.view.getWindow().clearFlags(16);
        ChallengeNativeView.access$5400(this.view).setEnabled(true);
        int i6 = phase;
        stateSeed = ((i6 ^ 35) + ((i6 & 35) << 1)) % 128;
    }
}
