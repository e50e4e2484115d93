/*
 * Declares an operation from Unit to Boolean. CheckHelper.attach forwards to
 * Operation.Defaults.attach and stores step values in the static sequence field.
 */
package app;

import kotlin.Unit;

public interface StatusCheck extends Operation<Unit, Boolean> {
    final class CheckHelper
    {
        private static int counter = 1;
        private static int sequence;

        public static void attach(StatusCheck self) {
            int step = counter + 69;
            sequence = step % 128;
            Operation.Defaults.attach((Operation) self);
            // Never taken: counter is never changed, so step is always even.
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // sequence is overwritten here, so only the second step value remains after attach
            // returns.
            step = counter + 115;
            sequence = step % 128;
            if (step % 2 != 0) {
                int unused = 20 / 0;
            }
        }
    }
}
