/*
 * Builds a reload dialog for the held card through CardFragmentFactory, wires its listeners and
 * shows it. When that dialog fires its show listener, it is dismissed and a card update dialog is
 * shown in its place. A reload result becomes a long snackbar with the formatted amount and is
 * then passed to the result callback. An updated card from the second dialog closes that dialog,
 * shows a snackbar and goes to the card callback. On ON_DESTROY, destroy clears the card callback
 * and dismisses both dialogs.
 */
package com.jaldara.emea.features.cards

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.snackbar.Snackbar
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import com.jaldara.uk.R
import o.AlertDialogListener
import o.CardFragmentFactory
import o.CardUpdateDialog
import o.CurrencyFormat
import o.ReloadDialog
import o.ReloadResult

/**
 * Shows the reload dialog for a card and the follow-up card dialog,
 * reporting their outcome through snackbars and callbacks.
 */
class ReloadDialogHelper(
    private var card: Card?,
    private val snackbarContainer: View
) : LifecycleObserver {

    private var cardCallback: ((Card) -> Unit)? = null
    private var resultCallback: ((ReloadResult?) -> Unit)? = null
    /**
     * Shared by both dialogs and read only when a dialog is built, so it must be set before the
     * show methods run to reach that dialog.
     */
    private var dismissListener: AlertDialogListener? = null

    private var reloadFragment: DialogFragment? = null
    private var dialogFragment: DialogFragment? = null

    fun setCardCallback(callback: ((Card) -> Unit)?) {
        cardCallback = callback
    }

    fun setResultCallback(callback: ((ReloadResult?) -> Unit)?) {
        resultCallback = callback
    }

    fun setDismissListener(listener: AlertDialogListener?) {
        dismissListener = listener
    }

    fun setDialogListener(listener: ((AlertDialogModel) -> Unit)) {
        // Wraps the lambda and replaces any listener set through setDismissListener, since both
        // setters write the same field.
        dismissListener = AlertDialogListener(listener)
    }

    /**
     * A null card keeps the previously held one; if none is held, no fragment is created and
     * nothing is shown.
     */
    fun showReloadDialog(context: Context, manager: FragmentManager, card: Card? = null) {
        card?.let {
            this.card = it
        }
        // The safe cast leaves reloadFragment null when the factory result is not a
        // DialogFragment, which makes the calls below no-ops.
        reloadFragment = this.card?.let { CardFragmentFactory.getReloadFragment(it) } as? DialogFragment
        (reloadFragment as ReloadDialog?)?.setOnDismissListener { updatedCard ->
            if (updatedCard != null) {
                // A null card on dismiss keeps the current one, so a later showDialog still has a
                // card to build from.
                this.card = updatedCard
            }
        }
        (reloadFragment as ReloadDialog?)?.setOnResultListener { result ->
            showResult(context, result)
        }
        (reloadFragment as ReloadDialog?)?.setOnShowListener { replaceDialog(context, manager) }
        (reloadFragment as ReloadDialog?)?.setDismissListener(dismissListener)
        reloadFragment?.show(manager, reloadFragment?.tag)
    }

    fun showDialog(context: Context, manager: FragmentManager) {
        // Do not show the dialog again while it is still attached to the manager
        if (dialogFragment == null || !manager.fragments.contains(dialogFragment)) {
            // Built from the current card, which the reload dialog's dismiss listener may already
            // have replaced.
            dialogFragment = card?.let { CardFragmentFactory.getAutoReloadFragment(it) } as? DialogFragment
            (dialogFragment as CardUpdateDialog?)?.setOnCardListener { card ->
                deliverCard(context, card)
            }
            (dialogFragment as CardUpdateDialog?)?.setDismissListener(dismissListener)
            dialogFragment?.show(manager, dialogFragment?.tag)
        }
    }

    private fun showResult(context: Context, reloadResult: ReloadResult?) {
        Snackbar.make(
            snackbarContainer,
            context.getString(
                R.string.reloadSuccessMessage,
                CurrencyFormat.format(context, reloadResult?.amount ?: 0.0),
                reloadResult?.currency ?: ""
            ),
            Snackbar.LENGTH_LONG
        ).show()
        resultCallback?.invoke(reloadResult)
    }

    private fun deliverCard(context: Context, card: Card) {
        // Closes the update dialog before the snackbar and callback, so the callback runs with
        // that dialog already gone.
        releaseDialog()
        Snackbar.make(snackbarContainer, context.getString(R.string.cardUpdatedMessage), Snackbar.LENGTH_LONG).show()
        cardCallback?.invoke(card)
    }

    private fun replaceDialog(context: Context, manager: FragmentManager) {
        // Clears reloadFragment before showDialog, so afterwards only the update dialog is held.
        dismissDialog()
        showDialog(context, manager)
    }

    private fun dismissDialog() {
        reloadFragment?.let {
            // A fragment with no manager is only dropped; state-loss dismissal lets this also run
            // after state is saved, such as during destroy.
            if (it.fragmentManager != null) {
                it.dismissAllowingStateLoss()
            }
        }
        reloadFragment = null
    }

    private fun releaseDialog() {
        dialogFragment?.let {
            if (it.fragmentManager != null) {
                it.dismissAllowingStateLoss()
            }
        }
        dialogFragment = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        cardCallback = null
        dismissDialog()
        releaseDialog()
    }
}
