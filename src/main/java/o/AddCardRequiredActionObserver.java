/*
 * Forwards each observed change, cast to RequiredActionDTO, to the static
 * AddCreditCardFragment.onRequiredAction with the fragment given at construction. A value of
 * another type fails the cast with a ClassCastException.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO;
import com.jaldara.emea.payments.addcard.AddCreditCardFragment;
import observer.ChangeObserver;

public final class AddCardRequiredActionObserver implements ChangeObserver {
    /**
     * These counters are static, so every instance shares and advances them.
     */
    private static int sequence = 1;
    private static int lastSequence;

    public final AddCreditCardFragment addCardFragment;

    public AddCardRequiredActionObserver(AddCreditCardFragment addCardFragment) {
        this.addCardFragment = addCardFragment;
    }

    @Override // o.ChangeObserver
    public final void onChanged(Object value) {
        // Counter arithmetic with no effect on the observed value.
        int i = sequence + 119;
        lastSequence = i % 128;
        int i2 = i % 2;
        AddCreditCardFragment.onRequiredAction(this.addCardFragment, (RequiredActionDTO) value);
        int i3 = lastSequence + 69;
        // Starting from sequence 1, one change sets lastSequence to 120 and sequence to 61.
        sequence = i3 % 128;
        int i4 = i3 % 2;
    }
}
