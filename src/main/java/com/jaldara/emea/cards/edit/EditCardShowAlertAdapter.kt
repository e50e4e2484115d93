/*
 * Observes AlertDialogModel values and shows each one through the wrapped presenter's showAlert.
 * It also exposes a function reference to showAlert, so two adapters around the same presenter
 * compare equal and hash alike.
 */
package com.jaldara.emea.cards.edit

import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.lifecycle.Observer
import common.AlertDialogHost as AlertPresenter

internal class EditCardShowAlertAdapter(
    @JvmField val presenter: AlertPresenter
) : Observer<AlertDialogModel>, FunctionAdapter {

    override fun onChanged(value: AlertDialogModel) {
        presenter.showAlert(value)
    }

    /**
     * A new reference is built on each call, so equality and hashing depend on references
     * comparing by receiver, owner, name and signature, not by identity.
     */
    override fun getFunctionDelegate(): Function<*> {
        return FunctionReferenceImpl(
            1, presenter, AlertPresenter::class.java, "showAlert",
            "showAlert(Lcom/jaldara/emea/ui/dialogs/alertdialog/AlertDialogModel;)V", 0
        )
    }

    // Two adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
