/*
 * Click listener that passes its stored Function0 and the clicked view to
 * ClickHandlers.invokeOnClick. The static counters it updates around that call do not affect what
 * runs.
 */
package o;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class FunctionClickListener implements View.OnClickListener {
    private static int remainder = 1;
    private static int counter;
    public final Function0 action;

    public FunctionClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int step = counter + 13;
        remainder = step % 128;
        int parity = step % 2;
        ClickHandlers.invokeOnClick(this.action, view);
        int nextStep = remainder + 113;
        counter = nextStep % 128;
        int nextParity = nextStep % 2;
    }
}
