/*
 * Forwards every click on its view to CustomisationDialog's static cancel handler, passing the
 * held dialog and the clicked view.
 */
package ui;

import android.view.View;

import com.jaldara.emea.order.productdetail.presentation.CustomisationDialog;

public final class CustomisationDialogClickListener implements View.OnClickListener {
    public final CustomisationDialog dialog;

    public CustomisationDialogClickListener(CustomisationDialog customisationDialog) {
        this.dialog = customisationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomisationDialog.onCancelClicked(this.dialog, view);
    }
}
