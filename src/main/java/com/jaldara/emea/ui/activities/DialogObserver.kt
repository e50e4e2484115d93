/*
 * Shows a fixed-resource, non-cancelable alert dialog on the activity's fragment manager each time
 * a change is observed; the value carries nothing.
 */
package com.jaldara.emea.ui.activities

import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import kotlin.Unit
import shared.R
import shared.ValueObserver

internal class DialogObserver(private val activity: BaseActivity) : ValueObserver<Unit> {
    override fun onChanged(value: Unit) {
        val dialogModel = AlertDialogModel(
                R.drawable.dialog_icon, R.string.dialog_title,
                R.string.dialog_message, R.string.dialog_button
        )
        val dialog = AlertDialog.newInstance(dialogModel)
        // Back press and outside taps will not dismiss it.
        dialog.isCancelable = false
        dialog.showFragment(activity.supportFragmentManager)
    }
}
