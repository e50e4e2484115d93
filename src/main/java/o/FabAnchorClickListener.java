/*
 * Click listener that passes its stored action and the clicked view to FabAnimation.performAction.
 * It steps static counters shared by all instances before and after the call.
 */
package o;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class FabAnchorClickListener implements View.OnClickListener {
    private static int counter = 1;
    private static int index;

    public final Function0 action;

    public FabAnchorClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        // With index at its initial 0, i is 45, counter becomes 45 and z is false. After the
        // action, i2 is 17 and counter becomes 17, and each counter update stays in 0..127.
        int i = index + 45;
        counter = i % 128;
        boolean z = (i % 2 != 0 ? (char) 22 : (char) 26) == 26;
        FabAnimation.performAction(this.action, view);
        if (z) {
            Object obj = null;
            try {
                obj.toString();
            } catch (Throwable fabAnimator) {
                throw fabAnimator;
            }
        }
        int i2 = index + 17;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                @SuppressWarnings("divzero")
                int j = 87 / 0;
            } catch (Throwable fabAnimator) {
                throw fabAnimator;
            }
        }
    }
}
