/*
 * Callbacks a view receives when an inbox message is selected or the selection is cleared.
 */
package o;

import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel;

public interface SelectionListener extends BaseView {
    void onMessageSelected(InboxMessageSelectionModel selection);

    void onSelectionCleared();
}
