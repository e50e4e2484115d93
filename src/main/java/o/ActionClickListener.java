/*
 * Click listener that passes its stored Function0 and the clicked view to
 * ClickHandlers.runOnClickSafely. The static counters updated around that call do not change what
 * runs.
 */
package o;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    private static int counter = 1;
    private static int remainder;
    public final Function0 action;

    public ActionClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int step = counter + 83;
        remainder = step % 128;
        int parity = step % 2;
        ClickHandlers.runOnClickSafely(this.action, view);
        int nextStep = counter + 75;
        remainder = nextStep % 128;
        int nextParity = nextStep % 2;
    }
}
