/*
 * Relays each observed value as a Boolean to BillingAddressFragment.handleRefresh for the fragment
 * captured at construction.
 */
package o;

import com.jaldara.emea.payments.billingaddress.BillingAddressFragment;

public final class BillingAddressRefresher implements ValueObserver {
    // Parity counters; their values pick the guarded branches below
    private static int seed = 1;
    private static int counter;
    public final BillingAddressFragment fragment;

    public BillingAddressRefresher(BillingAddressFragment billingAddressFragment) {
        this.fragment = billingAddressFragment;
    }

    @Override // o.ValueObserver
    public final void onChanged(Object obj) {
        int next = seed + 93;
        counter = next % 128;
        // The cast lets null through to handleRefresh but rejects any value that is not a Boolean
        // with a ClassCastException.
        BillingAddressFragment.handleRefresh(this.fragment, (Boolean) obj);
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        counter = (seed + 109) % 128;
    }
}
