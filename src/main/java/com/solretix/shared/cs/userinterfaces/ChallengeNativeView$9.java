/*
 * Runnable that calls ChallengeNativeView.access$3300 with its view and payload, then access$2600
 * with the view, between two updates of static counters shared by all instances.
 */
package com.solretix.shared.cs.userinterfaces;

import shared.ChallengePayload;

final class ChallengeNativeView$9 implements Runnable {
    private static int sequence = 1;
    private static int sequenceResult = 0;
    private ChallengeNativeView view;
    private ChallengePayload url;

    ChallengeNativeView$9(ChallengeNativeView view, ChallengePayload url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public final void run() {
        // Opaque counter update; an even result deliberately dereferences null.
        int current = sequence;
        int common = current & 0x5d;
        int doubled = (current ^ 0x5d | common) << 1;
        int negated = -((current | 0x5d) & ~common);
        // The bit terms add up to sequence plus 0x5d, so a sequence of 1 gives 94.
        sequenceResult = ((doubled & negated) + (negated | doubled)) % 128;
        ChallengeNativeView.access$3300(view, url);
        ChallengeNativeView.access$2600(view);
        int result = sequenceResult;
        // Equals result plus one, so 94 gives 95 and sequence becomes 95.
        int next = ((result | 1) << 1) - (result ^ 1);
        sequence = next % 128;
        if (next % 2 != 0) {
            return;
        }
        Object missing = null;
        missing.hashCode();
    }
}
