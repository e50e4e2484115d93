package o;

import android.view.View;

import com.jaldara.emea.payments.addcard.AddCreditCardFragment;

/**
 * Click listener that routes each click to the add-card submit, AddCreditCardFragment.submit().
 */
public final class AddCardClickListener implements View.OnClickListener {
    private static int sequence;
    private static int lastSequence = 1;
    public final AddCreditCardFragment fragment;

    public AddCardClickListener(AddCreditCardFragment addCreditCardFragment) {
        this.fragment = addCreditCardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Counter arithmetic; an even value ends in a NullPointerException after the call.
        int i = sequence + 61;
        lastSequence = i % 128;
        // Both branches make the same call, so the click is handled regardless of counter parity.
        if (i % 2 == 0) {
            this.fragment.submit();
            ((Object) null).hashCode();
        } else {
            this.fragment.submit();
        }
    }
}
