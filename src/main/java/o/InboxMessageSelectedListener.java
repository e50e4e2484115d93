/*
 * Forwards a message selection from the inbox adapter to the held InboxListFragment, passing the
 * selected model and its position unchanged.
 */
package o;

import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel;
import com.jaldara.emea.inbox.messagelist.InboxListFragment;

public final class InboxMessageSelectedListener implements app.InboxMessagesAdapter.OnMessageSelectedListener {
    // Opaque counters; only counter feeds the branch below.
    private static int counter = 1;
    private static int counterRemainder;
    public final InboxListFragment fragment;

    public InboxMessageSelectedListener(InboxListFragment inboxListFragment) {
        this.fragment = inboxListFragment;
    }

    @Override
    public final void onMessageSelected(InboxMessageSelectionModel inboxMessageSelectionModel, int position) {
        // Which branch runs depends on the parity of counter + 105; with counter at its initial 1
        // this gives 106, which is even, so the ternary yields '`' and the else branch runs.
        int i2 = counter + 105;
        // counterRemainder is only written here, never read.
        counterRemainder = i2 % 128;
        if ((i2 % 2 != 0 ? 15 : '`') != '`') {
            // Both branches make the same call with the same arguments.
            InboxListFragment.handleMessageSelected(this.fragment, inboxMessageSelectionModel, position);
            // Always throws a NullPointerException.
            int length = ((Object[]) null).length;
        } else {
            InboxListFragment.handleMessageSelected(this.fragment, inboxMessageSelectionModel, position);
        }
    }
}
