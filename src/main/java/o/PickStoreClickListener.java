/*
 * Turns clicks on a view into a request to the held PickStoreFragment to open its store picker.
 * The static counters decide only which of two branches makes that request.
 */
package o;

import android.view.View;

import com.jaldara.emea.order.revieworder.PickStoreFragment;

/**
 * Opens the held fragment's store picker on every click.
 */
public final class PickStoreClickListener implements View.OnClickListener {
    private static int counterB;
    private static int counterA = 1;
    /**
     * Final reference, assigned once in the constructor, whose openStorePicker runs on each click.
     */
    public final PickStoreFragment fragment;

    public PickStoreClickListener(PickStoreFragment pickStoreFragment) {
        this.fragment = pickStoreFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // counterA keeps its initial 1, so i is 86, which is even, and the first branch runs.
        int i = counterA + 85;
        counterB = i % 128;
        if (i % 2 == 0) {
            this.fragment.openStorePicker();
        } else {
            this.fragment.openStorePicker();
            ((Object) null).hashCode();
        }
        int i1 = counterA + 17;
        counterB = i1 % 128;
        int i2 = i1 % 2;
    }
}
