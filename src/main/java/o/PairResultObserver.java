/*
 * Observes a value that must be a kotlin.Pair. It hands the value to the static
 * TenderChallengeHandler.handleResult along with the flow, fragment, challenge handler, launcher
 * and request key fixed at construction.
 */
package o;

import androidx.fragment.app.Fragment;

import kotlin.Pair;

public final class PairResultObserver implements ChangeObserver {
    private static int lastSequence;
    private static int sequence = 1;
    public final TenderChallengeHandler challengeHandler;
    public final String requestKey;
    public final TenderFlow flow;
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final Fragment fragment;

    public PairResultObserver(TenderFlow flow, Fragment fragment, TenderChallengeHandler challengeHandler, androidx.activity.result.ActivityResultLauncher activityResultLauncher, String str) {
        this.flow = flow;
        this.fragment = fragment;
        this.challengeHandler = challengeHandler;
        this.launcher = activityResultLauncher;
        this.requestKey = str;
    }

    @Override // o.ChangeObserver
    public final void onChanged(Object value) {
        // Counter arithmetic; an even second value ends in a NullPointerException.
        int i = sequence + 93;
        lastSequence = i % 128;
        int i2 = i % 2;
        TenderChallengeHandler.handleResult(this.flow, this.fragment, this.challengeHandler, this.launcher, this.requestKey, (Pair) value);
        // Starting from sequence 1, lastSequence becomes 94, i3 is 177 and sequence becomes 49.
        // Because 93 plus 83 is even and the modulo 128 keeps parity, sequence keeps its parity
        // from call to call.
        int i3 = lastSequence + 83;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        ((Object) null).hashCode();
    }
}
