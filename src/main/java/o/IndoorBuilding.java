/*
 * Click listener that passes each click on to PayNoCardFragment through its accessor
 * access$setAboutPointsView$p, along with the fragment given at construction and the clicked view.
 */
package o;

import android.view.View;

import com.jaldara.emea.cards.overview.PayNoCardFragment;

public final class IndoorBuilding implements View.OnClickListener {
    private static int counter = 1;
    private static int state;
    public final PayNoCardFragment fragment;

    public IndoorBuilding(PayNoCardFragment payNoCardFragment) {
        this.fragment = payNoCardFragment;
    }

    @Override
    public final void onClick(View v) {
        // Adds 67 to the static counter and keeps the remainder mod 128 in state; from the initial
        // counter of 1 this gives 68, which is even, so the first branch runs.
        int counter2 = counter + 67;
        state = counter2 % 128;
        // On the odd branch the handler runs and then fails with a NullPointerException.
        if (counter2 % 2 == 0) {
            PayNoCardFragment.access$setAboutPointsView$p(this.fragment, v);
            return;
        }
        PayNoCardFragment.access$setAboutPointsView$p(this.fragment, v);
        ((Object) null).hashCode();
    }
}
