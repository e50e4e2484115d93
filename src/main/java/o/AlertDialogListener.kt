package o

import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel

/** Where a card dialog sends the alerts it wants shown (its host shows them). */
open class AlertDialogListener(private val listener: (AlertDialogModel) -> Unit) {
    fun onAlert(model: AlertDialogModel) = listener(model)
}
