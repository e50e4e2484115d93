package o;

import kotlin.jvm.functions.Function1;

public final class getRedemptionCode implements com.google.android.gms.tasks.OnFailureListener {

    public final Function1 function;

    public getRedemptionCode(Function1 function) {
        this.function = function;
    }

    // Opaque-predicate counters; they do not affect the callback.
    private static int state = 1;

    private static int seed;

    /**
     * Every failure reaches the wrapped function. The counter updates around it never change that
     * call.
     */
    @Override
    public final void onFailure(Exception it) {
        // From state 1 and seed 0: state 111, then seed 82; the next failure gives state 65 and
        // seed 36.
        state = (seed + 111) % 128;
        int parity = state % 2;
        this.function.invoke(it);
        seed = (state + 99) % 128;
        int nextParity = seed % 2;
    }


}
