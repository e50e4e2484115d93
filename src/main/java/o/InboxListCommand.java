/*
 * Receives inbox-updated callbacks and passes them to InboxListFragment.handleCallback along with
 * the fragment given at construction. Two static counters shared by all instances are updated
 * around the call.
 */
package o;

import com.urbanairship.messagecenter.MessagingClient;

import com.jaldara.emea.inbox.messagelist.InboxListFragment;

public final class InboxListCommand implements MessagingClient.InboxListener {

    public InboxListCommand(InboxListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInboxUpdated() {
        // Opaque counter checks; the trap branch is not reached from the initial counter values.
        int step = counter + 23;
        tempCounter = step % 128;
        int parity = step % 2;
        // The work is delegated to the fragment class's static handler, which receives the stored
        // fragment.
        InboxListFragment.handleCallback(fragment);
        int nextStep = tempCounter + 51;
        counter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 28 / 0;
        }
    }

    public final InboxListFragment fragment;
    private static int counter = 1;
    private static int tempCounter = 0;
}
