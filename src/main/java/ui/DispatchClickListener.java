/*
 * Turns a view click into a call to ClickRouting.ClickDispatch.dispatchClick, passing the stored
 * dispatch object, the stored target and the clicked view.
 */
package ui;

import android.view.View;

public final class DispatchClickListener implements View.OnClickListener {
    // Branch counters advanced on every click
    private static int counter = 1;
    private static int clickCount = 0;
    public final ClickRouting.ClickDispatch clickDispatch;
    public final ClickTarget target;

    public DispatchClickListener(ClickRouting.ClickDispatch clickDispatch, ClickTarget target) {
        this.clickDispatch = clickDispatch;
        this.target = target;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int clickNum = clickCount;
        int clickSequence = clickNum + 101;
        // clickCount stays 0 within this class, so clickSequence is 101 and counter becomes 101;
        // 101 is odd, the character chosen is '@', and the if body is skipped, leaving the final
        // dispatch call to run.
        counter = clickSequence % 128;
        if ((clickSequence % 2 != 0 ? '@' : '[') != '@') {
            ClickRouting.ClickDispatch.dispatchClick(this.clickDispatch, this.target, view);
            int i = 1 / 0;
            return;
        }
        ClickRouting.ClickDispatch.dispatchClick(this.clickDispatch, this.target, view);
    }
}
