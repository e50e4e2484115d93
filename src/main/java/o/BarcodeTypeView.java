/*
 * View contract combining Expandable and Autocompletable with opening a receipt from history
 * attributes.
 */
package o;

import com.jaldara.emea.features.profile.history.builders.HistoryAttributeSet;

public interface BarcodeTypeView extends Expandable, Autocompletable {
    void openReceipt(HistoryAttributeSet historyAttributeSet);
}
