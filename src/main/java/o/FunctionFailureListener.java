/*
 * Adapts a Kotlin one-argument function into a Play services task failure listener, so each
 * failure's exception is handed straight to the stored function.
 */
package o;

import kotlin.jvm.functions.Function1;

public final class FunctionFailureListener implements com.google.android.gms.tasks.OnFailureListener {

    public final Function1 function;

    public FunctionFailureListener(Function1 function) {
        this.function = function;
    }

    // Opaque-predicate counters; they do not affect the callback.
    private static int state = 1;

    private static int seed;

    @Override
    public final void onFailure(Exception exception) {
        state = (seed + 111) % 128;
        // The function's return value is ignored; only the call itself matters to the listener.
        this.function.invoke(exception);
        seed = (state + 99) % 128;
    }


}
