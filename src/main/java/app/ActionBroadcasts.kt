/*
 * Declares a broadcast receiver nested in an otherwise empty holder class; its receiver ignores
 * every intent delivered.
 */
package app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

public class ActionBroadcasts {

    public companion object

    public class ActionReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // No action is taken on receipt.
        }
    }

}
