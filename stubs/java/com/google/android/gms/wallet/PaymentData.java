// Stand-in for the Google Pay SDK, play-services-wallet (not served by any registry): only the members this app calls.
// The app names it only as a type: no payment is ever made here (the client is never ready to pay).
package com.google.android.gms.wallet;

public final class PaymentData {
    private PaymentData() {
    }
}
