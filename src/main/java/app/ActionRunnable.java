/*
 * Adapts a Kotlin Function0 to Runnable so it can be posted wherever a Runnable is expected; each
 * run hands the stored function to ActionDispatcher.dispatchAction rather than invoking it
 * directly.
 */
package app;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    private static int sequenceState = 1;
    /**
     * Set once at construction; every run passes this same function to the dispatcher.
     */
    public final Function0 action;
    private static int state = 0;

    public ActionRunnable(Function0 action2) {
        action = action2;
    }

    @Override
    public final void run() {
        // Parity checks on the counters guard deliberate null dereferences.
        int seq = sequenceState + 5;
        state = seq % 128;
        if ((seq % 2 != 0 ? (char) '3' : 'X') != 'X') {
            ActionDispatcher.dispatchAction(action);
            Object obj = null;
            obj.hashCode();
        } else {
            ActionDispatcher.dispatchAction(action);
        }
        int seq2 = state + 107;
        sequenceState = seq2 % 128;
        if ((seq2 % 2 != 0 ? (char) '[' : 29) == 29) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }
}
