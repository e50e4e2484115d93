/*
 * Forwards each observed value, cast to AddCardWebState, together with the stored fragment to
 * AddCreditCardWebFragment.onStateReceived.
 */
package o;

import com.jaldara.emea.payments.addcardweb.AddCreditCardWebFragment;

public final class AddCardWebObserver implements ValueObserver {
    // Parity counters updated on every change
    private static int seed = 1;
    private static int counter;
    public final AddCreditCardWebFragment fragment;

    public AddCardWebObserver(AddCreditCardWebFragment addCreditCardWebFragment) {
        this.fragment = addCreditCardWebFragment;
    }

    @Override // o.ValueObserver
    public final void onChanged(Object obj) {
        seed = (counter + 69) % 128;
        // A value of any other type fails the cast with a ClassCastException before the fragment
        // is reached.
        AddCreditCardWebFragment.onStateReceived(this.fragment, (AddCardWebState) obj);
        seed = (counter + 19) % 128;
    }
}
