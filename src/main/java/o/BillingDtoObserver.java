/*
 * Hands each observed value, cast to BillingAddressDTO, to the show method of the captured
 * BillingAddressFragment.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.BillingAddressDTO;
import com.jaldara.emea.payments.billingaddress.BillingAddressFragment;

public final class BillingDtoObserver implements observer.ChangeObserver {
    // Parity counters; their values pick the guarded branches below
    private static int seed = 1;
    private static int counter;
    public final BillingAddressFragment fragment;

    public BillingDtoObserver(BillingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override // observer.ChangeObserver
    public final void onChanged(Object value) {
        seed = (counter + 73) % 128;
        // Unlike the Boolean observers, this calls an instance method on the fragment directly; a
        // value that is not a DTO fails the cast before show runs.
        this.fragment.show((BillingAddressDTO) value);
        int next = seed + 101;
        counter = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }
}
