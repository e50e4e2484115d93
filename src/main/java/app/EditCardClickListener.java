/*
 * Forwards click events on a view to the static EditCardFragment.handleClick, passing the fragment
 * captured at construction along with the clicked view.
 */
package app;

import android.view.View;

import com.jaldara.emea.cards.edit.EditCardFragment;

public final class EditCardClickListener implements View.OnClickListener {
    /**
     * Held for the listener's whole lifetime and given as the first argument to each handleClick
     * call.
     */
    public final EditCardFragment fragment;

    public EditCardClickListener(EditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Counter-driven branches; the odd-valued paths fail on purpose.
        int i = counter + 99;
        sequence = i % 128;
        if (i % 2 == 0) {
            // Both branches pass the same fragment and view to handleClick.
            EditCardFragment.handleClick(this.fragment, view);
        } else {
            EditCardFragment.handleClick(this.fragment, view);
            Object obj = null;
            try {
                obj.hashCode();
            } catch(Throwable e) {
                throw e;
            }
        }
        int i2 = counter + 99;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int i3 = 4 / 0;
    }

    private static int counter = 1;
    private static int sequence;
}
