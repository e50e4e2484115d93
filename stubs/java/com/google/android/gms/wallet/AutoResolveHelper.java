// Stand-in for the Google Pay SDK, play-services-wallet (not served by any registry): only the members this app calls.
// Hands a payment task's outcome to the activity's onActivityResult, as the payment sheet would:
// RESULT_OK with the payment, or RESULT_ERROR (1) when the task failed.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            Intent data = new Intent();
            int resultCode = RESULT_ERROR;
            if (done.isSuccessful() && done.getResult() instanceof PaymentData) {
                data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, ((PaymentData) done.getResult()).toJson());
                resultCode = Activity.RESULT_OK;
            }
            PendingIntent pending = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            try {
                pending.send(resultCode);
            } catch (PendingIntent.CanceledException e) {
                // The activity is gone: nobody waits for the result.
            }
        });
    }
}
