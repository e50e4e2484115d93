// Stand-in for the Google Pay SDK, play-services-wallet (not served by any registry): only the members this app calls.
// No Google Pay service exists on this host: the client answers "not ready to pay".
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }
}
