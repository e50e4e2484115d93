/*
 * Click listener that passes each click on to EditableCardFragment through its accessor
 * access$updateActionButton, along with the fragment given at construction and the clicked view.
 */
package o;

import android.view.View;

import com.jaldara.emea.cards.register.EditableCardFragment;

public final class IndoorLevel implements View.OnClickListener {
    private static int counter;
    private static int state = 1;
    public final EditableCardFragment fragment;

    public IndoorLevel(EditableCardFragment editableCardFragment) {
        this.fragment = editableCardFragment;
    }

    @Override
    public final void onClick(View v) {
        // Adds 75 to the static counter and keeps the remainder mod 128 in state; from the initial
        // counter of 0 this gives 75, which is odd, so the branch is skipped and the call on the
        // last line runs.
        int counter2 = counter + 75;
        state = counter2 % 128;
        // On the even branch the handler runs and then fails with a NullPointerException.
        if (counter2 % 2 == 0) {
            EditableCardFragment.access$updateActionButton(this.fragment, v);
            ((Object) null).hashCode();
            return;
        }
        EditableCardFragment.access$updateActionButton(this.fragment, v);
    }
}
