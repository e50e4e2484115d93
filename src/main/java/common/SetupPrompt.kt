package common

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel

/** A yes/no prompt shown over a screen; each answer runs its callback once the dialog is gone. */
interface SetupPrompt {
    fun show(context: Context, fragmentManager: FragmentManager, onConfirm: () -> Unit, onDecline: () -> Unit)
}

/** After signing in: the card is ready to pay with in stores. */
class SetupPromptImpl : SetupPrompt {
    override fun show(context: Context, fragmentManager: FragmentManager, onConfirm: () -> Unit, onDecline: () -> Unit) =
        prompt(fragmentManager, R.string.login_prompt_title, R.string.login_prompt_message,
            R.string.login_prompt_positive, R.string.login_prompt_negative, onConfirm, onDecline)
}

/** After signing up: offer ordering ahead and paying with the card. */
class DialogHelper {
    fun showDialog(context: Context, fragmentManager: FragmentManager, onConfirm: () -> Unit, onDecline: () -> Unit) =
        prompt(fragmentManager, R.string.service_dialog_title, R.string.service_dialog_message,
            R.string.service_dialog_positive, R.string.service_dialog_negative, onConfirm, onDecline)
}

private fun prompt(fragmentManager: FragmentManager, title: Int, message: Int, positive: Int, negative: Int,
                   onConfirm: () -> Unit, onDecline: () -> Unit) {
    AlertDialog.newInstance(AlertDialogModel(titleResId = title, messageResId = message, positiveButtonResId = positive, negativeButtonResId = negative))
        .setPositiveAction(onConfirm)
        .setNegativeClickListener { onDecline() }
        .show(fragmentManager)
}
