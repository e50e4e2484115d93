/*
 * A composite completion token. Completing it completes every tracked child, then itself. A child
 * added after completion is completed immediately.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class QueueFileLogStore extends CompletionToken {
    private final List<CompletionToken> children = new ArrayList<>();

    public void addChild(CompletionToken subscription) {
        synchronized (this) {
            // An already completed child is neither stored nor completed again.
            if (!subscription.isCompleted()) {
                if (isCompleted()) {
                    subscription.complete();
                } else {
                    this.children.add(subscription);
                }
                return;
            }
        }
    }

    public void removeChild(CompletionToken subscription) {
        synchronized (this) {
            // After completion the list is no longer changed.
            if (!isCompleted()) {
                this.children.remove(subscription);
            }
        }
    }

    @Override
    public void complete() {
        synchronized (this) {
            // Iterating over a copy lets children be removed during the loop. A child whose
            // completion calls removeChild on this token re-enters the lock on the same thread and
            // causes no ConcurrentModificationException.
            for (CompletionToken sub : new ArrayList<>(this.children)) {
                sub.complete();
                this.children.remove(sub);
            }
            super.complete();
        }
    }
}
