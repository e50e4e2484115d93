package com.jaldara.emea.settings.emailPreferences

import android.view.View
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialog

/**
 * ClickListener that finishes the activity hosting the [AlertDialog]
 */
internal class DismissDialogClickListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        // Finishes the whole hosting activity; with no activity attached, nothing happens.
        dialog.activity?.finish()
    }
}
