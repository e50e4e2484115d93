/*
 * Holds an optional Runnable that complete() runs under the object's lock, then discards and marks
 * done, so a later complete() only sets the flag again; isCompleted reads that flag under the same
 * lock.
 */
package app;

public class CompletableAction {
    private Runnable action;
    private boolean completed = false;

    protected CompletableAction() {
    }

    protected CompletableAction(Runnable action) {
        this.action = action;
    }

    public static CompletableAction of(Runnable action) {
        return new CompletableAction(action);
    }

    /**
     * With no action, complete() only sets the flag.
     */
    public static CompletableAction empty() {
        return new CompletableAction();
    }

    public void complete() {
        synchronized (this) {
            if (action != null) {
                action.run();
                action = null;
            }
            completed = true;
        }
    }

    public boolean isCompleted() {
        boolean completed;
        synchronized (this) {
            completed = this.completed;
        }
        return completed;
    }
}
