/*
 * Passes the broadcast's pending result to WorkManager so that pending work is rescheduled after
 * onReceive returns, and logs an error instead when WorkManager is not initialized.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reschedules the pending work when a broadcast is received.
 **/
public class RescheduleReceiver extends BroadcastReceiver {


    private static final String TAG = "RescheduleReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        android.util.Log.d(TAG, "Received intent " + intent);
        try {
           // goAsync keeps the broadcast alive after onReceive returns, until the pending result
           // is finished.
           androidx.work.impl.WorkManagerImpl.getInstance(context).setReschedulePendingResult(goAsync());
        } catch (IllegalStateException e) {
            android.util.Log.e(TAG, "Cannot reschedule jobs. WorkManager needs" +
                    " to be initialized via a ContentProvider#onCreate() or an" +
                    " Application#onCreate().", e);
        }
    }

}
