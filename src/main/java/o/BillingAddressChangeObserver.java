/*
 * Passes each observed value as a Boolean, with the stored fragment, to
 * BillingAddressFragment.handleAddressChanged.
 */
package o;

import com.jaldara.emea.payments.billingaddress.BillingAddressFragment;

public final class BillingAddressChangeObserver implements ValueObserver {
    // Parity counters updated on every change
    private static int counter;
    private static int seed = 1;
    public final BillingAddressFragment fragment;

    public BillingAddressChangeObserver(BillingAddressFragment billingAddressFragment) {
        this.fragment = billingAddressFragment;
    }

    @Override // o.ValueObserver
    public final void onChanged(Object obj) {
        seed = (counter + 33) % 128;
        // A null value passes the cast and reaches the handler as null; a value that is not a
        // Boolean throws ClassCastException.
        BillingAddressFragment.handleAddressChanged(this.fragment, (Boolean) obj);
        counter = (seed + 33) % 128;
    }
}
