/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate and leaves the actual evaluation to
 * FunctionPredicates.test, which receives the wrapped function and the tested value.
 */
package o;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    public final Function1 function;

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object p0) {
        // Opaque counter update guarding a deliberate fault
        primaryCounter = (secondaryCounter + 95) % 128;
        // The result is computed once here and returned unchanged on every path, and the counter
        // updates after it never alter it.
        boolean result = FunctionPredicates.test(this.function, p0);
        secondaryCounter = (primaryCounter + 125) % 128;
        if ((((primaryCounter + 125) % 2 == 0 ? '-' : 20) != '-' ? (char) 19 : '*') == 19) {
            return result;
        }
        ((Object) null).hashCode();
        return result;
    }
}
