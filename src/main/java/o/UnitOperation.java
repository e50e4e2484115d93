/*
 * Operation with Unit as both type arguments. DefaultImpls.register passes the given operation to
 * Operation.DefaultImpls.register, so registration works as it does for any other Operation.
 */
package o;

import kotlin.Unit;

public interface UnitOperation extends Operation<Unit, Unit> {
    public static final class DefaultImpls {
        private static int counter;
        private static int remainder = 1;

        public static void register(UnitOperation operation) {
            try {
                int i = counter + 49;
                remainder = i % 128;
                int parity = i % 2;
            } catch (Exception e) {
                throw e;
            }
            Operation.DefaultImpls.register((Operation) operation);
            int i = counter + 33;
            remainder = i % 128;
            int parity = i % 2;
        }
    }
}
