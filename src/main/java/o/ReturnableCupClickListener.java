/*
 * Forwards a view click to ReturnableCupDetailsActivity.onBackClick, passing the held activity
 * along with the clicked view.
 */
package o;

import android.view.View;

import com.jaldara.emea.settings.ReturnableCupDetailsActivity;

public final class ReturnableCupClickListener implements View.OnClickListener {
    public final ReturnableCupDetailsActivity activity;
    private static int tempCounterA = 1;
    private static int tempIndex = 0;

    public ReturnableCupClickListener(ReturnableCupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // tempCounterA starts at 1 and is never written here, so i is always 106 and tempIndex
        // becomes 106; because 106 is even, the else branch is the one taken.
        int i = tempCounterA + 105;
        tempIndex = i % 128;
        if (i % 2 != 0) {
            ReturnableCupDetailsActivity.onBackClick(this.activity, view);
            ((Object) null).hashCode();
        } else {
            ReturnableCupDetailsActivity.onBackClick(this.activity, view);
        }
        int i3 = tempCounterA + 61;
        tempIndex = i3 % 128;
        int i4 = i3 % 2;
    }
}
