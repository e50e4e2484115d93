/*
 * Forwards dismiss events, with their FragmentManager and Fragment, to
 * ReceiptActivity.handleDismiss for the activity given at construction.
 */
package common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jaldara.emea.features.profile.history.receipt.ReceiptActivity;

public final class ReceiptDismissListener implements DismissListener {
    private static int sCounter = 0;
    private static int sIndex = 1;
    public final ReceiptActivity activity;

    public ReceiptDismissListener(ReceiptActivity receiptActivity) {
        this.activity = receiptActivity;
    }

    @Override
    public final void onDismiss(FragmentManager fragmentManager, Fragment fragment) {
        boolean even;
        try {
            // sIndex is never assigned here, so next is always 1 + 35 = 36, which is even. even
            // becomes true, the guarded block is skipped, and handleDismiss runs once on the line
            // after it.
            int next = sIndex + 35;
            sCounter = next % 128;
            if (next % 2 != 0) {
                even = false;
            } else {
                even = true;
            }
            if (!even) {
                ReceiptActivity.handleDismiss(this.activity, fragmentManager, fragment);
                try {
                    int quotient = 9 / 0;
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            ReceiptActivity.handleDismiss(this.activity, fragmentManager, fragment);
        } catch (Exception e) {
            throw e;
        }
    }
}
