/*
 * A completion token that forwards its completion to a single delegate token. After this token
 * completes, any newly set delegate is completed at once. The whole check-and-act happens under
 * this object's lock.
 */
package o;

public class QueueFileLogStore$1 extends CompletionToken {
    private CompletionToken delegate;

    public void setDelegate(CompletionToken subscription) {
        synchronized (this) {
            if (!isCompleted()) {
                // Replacing an earlier delegate drops it without completing it.
                this.delegate = subscription;
            } else {
                subscription.complete();
            }
        }
    }

    @Override
    public void complete() {
        synchronized (this) {
            // The delegate is read before it is cleared so that it is still completed. On a
            // repeated call, the field is already null, so no delegate is completed twice through
            // this path.
            CompletionToken d = this.delegate;
            if (!isCompleted()) {
                super.complete();
                this.delegate = null;
            }
            if (d != null) {
                d.complete();
            }
        }
    }
}
