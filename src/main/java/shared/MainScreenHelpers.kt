package shared

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.InboxMessageSelectionContract
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import com.jaldara.uk.R
import o.NavigationContracts

/** The main screen's activity result contracts. */
object ResultContracts {
    fun inboxMessage() = InboxMessageSelectionContract()

    /** The permission screen's contract (Boolean in and out), once its area has registered it. */
    fun permissionRequest() = NavigationContracts.getRewardsContract()
}

/** Watches the network while the main screen is started, and says when it is lost. */
class ActivityMonitor {
    private var callback: ConnectivityManager.NetworkCallback? = null
    private var manager: ConnectivityManager? = null

    fun start(activity: Activity) {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                activity.runOnUiThread { Toast.makeText(activity, R.string.error_no_network, Toast.LENGTH_SHORT).show() }
            }
        }
        runCatching { manager.registerDefaultNetworkCallback(callback) }.onSuccess {
            this.manager = manager
            this.callback = callback
        }
    }

    fun stop() {
        callback?.let { runCatching { manager?.unregisterNetworkCallback(it) } }
        callback = null
        manager = null
    }
}

/** Asks whether to go on with the order in progress; either answer is handed to its callback. */
class ConfirmationPrompt {
    fun show(activity: AppCompatActivity, onPositive: () -> Unit, onNegative: () -> Unit) {
        AlertDialog.newInstance(
            AlertDialogModel(
                titleResId = R.string.order_prompt_title,
                messageResId = R.string.order_prompt_message,
                positiveButtonResId = R.string.order_prompt_go,
                negativeButtonResId = R.string.order_prompt_later,
            )
        ).apply {
            setPositiveAction(onPositive)
            setNegativeClickListener { onNegative() }
            show(activity.supportFragmentManager)
        }
    }
}
