/*
 * Runnable that, when run, calls AnchoredPopup.repositionPopup with the stored anchor view and
 * popup.
 */
package ui;

import android.view.View;

public final class RepositionPopupTask implements Runnable {
    // Branch counters advanced on every run
    private static int counterA = 0;
    private static int counterB = 1;
    public final View anchor;
    public final AnchoredPopup tint;

    public RepositionPopupTask(View anchor, AnchoredPopup tint) {
        this.anchor = anchor;
        this.tint = tint;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each run chains the two counters: from the initial state, counterA becomes (1+11)%128 =
        // 12, then counterB becomes (12+5)%128 = 17.
        int counter = counterB;
        int counterA2 = counter + 11;
        counterA = counterA2 % 128;
        int i = counterA2 % 2;
        AnchoredPopup.repositionPopup(this.anchor, this.tint);
        int next = counterA + 5;
        counterB = next % 128;
        int i2 = next % 2;
    }
}
