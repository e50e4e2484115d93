/*
 * Reacts to events from the email preferences screen. An alert event shows a confirmation dialog
 * whose only button dismisses it. A close event finishes the host activity. Any other value,
 * including null, is ignored.
 */
package com.jaldara.emea.settings.emailPreferences

import android.view.View
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import androidx.lifecycle.Observer
import com.jaldara.uk.R
import o.EmailPreferencesEvent

class EmailPreferencesResultObserver(private val fragment: EmailPreferencesFragment) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is EmailPreferencesEvent.ShowAlert) {
            val dialog = AlertDialog.newInstance(
                AlertDialogModel(
                    0,
                    R.string.email_preferences_confirm_title,
                    R.string.email_preferences_confirm_body,
                    R.string.email_preferences_confirm_ok
                )
            )
            dialog.setPositiveClickListener(
                View.OnClickListener {
                    dialog.dismiss()
                }
            )
            // The child fragment manager attaches the dialog to this fragment instead of to the
            // activity.
            dialog.show(fragment.childFragmentManager)
        } else if (value is EmailPreferencesEvent.Close) {
            // Does nothing if the fragment is no longer attached to an activity.
            fragment.activity?.finish()
        }
    }
}
