package o;

import android.view.View;

import com.jaldara.emea.payments.billingaddress.BillingAddressFragment;

/**
 * Hands every click to save() of the fragment held here (the fragment's only click: the save
 * button).
 */
public final class BillingAddressClickListener implements View.OnClickListener {
    private static int counterIn;
    private static int counterOut = 1;
    public final BillingAddressFragment fragment;

    public BillingAddressClickListener(BillingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Opaque counter bookkeeping around the actual click handling.
        int sum = counterIn + 35;
        counterOut = sum % 128;
        int parity = sum % 2;
        this.fragment.save();
        // Both counters stay within 0 to 127. Starting from zero, one click leaves counterOut at
        // 35 and counterIn at 126.
        int nextSum = counterOut + 91;
        counterIn = nextSum % 128;
        int nextParity = nextSum % 2;
    }
}
