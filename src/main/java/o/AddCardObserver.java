/*
 * Tells the wrapped AddCreditCardFragment to finish with a result whenever an observed value
 * arrives that is not null.
 */
package o;

import com.jaldara.emea.payments.addcard.AddCreditCardFragment;

import kotlin.Unit;

public final class AddCardObserver implements observer.ChangeObserver {
    // Parity counters; their values pick the guarded branches below
    private static int counter;
    private static int seed = 1;
    public final AddCreditCardFragment fragment;

    public AddCardObserver(AddCreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override // observer.ChangeObserver
    public final void onChanged(Object value) {
        counter = (seed + 13) % 128;
        // A null change is ignored; any non-null value, whatever its type, triggers
        // finishWithResult.
        if (value != null) this.fragment.finishWithResult();
        int next = seed + 51;
        counter = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
    }
}
