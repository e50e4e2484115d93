package com.jaldara.emea.settings.emailPreferences

import android.view.View
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import o.AppResources
import o.EmailPreferencesEvent
import o.getLayoutInflater

/**
 * ShowAlert opens a dialog and Close finishes the host activity. Any other value is ignored.
 */
class EmailPreferencesResultObserver(private val fragment: EmailPreferencesFragment) :
    getLayoutInflater<Any?> {
    override fun onChanged(value: Any?) {
        if (value is EmailPreferencesEvent.ShowAlert) {
            val dialog = AlertDialog.newInstance(
                AlertDialogModel(
                    AppResources.ResourceIdsTable.titleRes,
                    AppResources.StringIds.bodyRes,
                    AppResources.StringIds.messageRes,
                    AppResources.StringIds.negativeRes
                )
            )
            // The primary button only dismisses the dialog and triggers nothing else.
            dialog.setPrimaryClickListener(
                View.OnClickListener {
                    dialog.dismiss()
                }
            )
            dialog.showDialog(fragment.childFragmentManager)
        } else if (value is EmailPreferencesEvent.Close) {
            // Does nothing when the fragment is no longer attached to an activity.
            fragment.activity?.finish()
        }
    }
}
