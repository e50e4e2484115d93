/*
 * Factory that creates a holder from a parent ViewGroup, a view type and a PaymentData.Callback.
 */
package o;

import android.view.ViewGroup;

public interface getLastSavedState {
    setExpandedTitleMarginStart<withLastSavedState> onCreateViewHolder(ViewGroup parent, int viewType, PaymentData.Callback callback);
}
