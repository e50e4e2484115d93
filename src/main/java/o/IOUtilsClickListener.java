/*
 * Turns each view click into a call to SnackbarLogPresenter.handleClick, passing the IOUtils
 * instance fixed at construction and then the clicked view.
 */
package o;

import android.view.View;

public final class IOUtilsClickListener implements View.OnClickListener {
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    /**
     * Final and set once, so every click hands this same instance to handleClick.
     */
    public final IOUtils ioUtils;

    public IOUtilsClickListener(IOUtils ioUtils) {
        this.ioUtils = ioUtils;
    }

    @Override
    public final void onClick(View view) {
        // Opaque counter update guarding a deliberate fault
        secondaryCounter = (primaryCounter + 87) % 128;
        SnackbarLogPresenter.handleClick(this.ioUtils, view);
        secondaryCounter = (primaryCounter + 13) % 128;
        if ((primaryCounter + 13) % 2 == 0) {
            ((Object) null).hashCode();
        }
    }
}
