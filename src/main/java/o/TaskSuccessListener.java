/*
 * Adapts a Kotlin one-argument function to a Play services success listener by passing each
 * success result unchanged to that function.
 */
package o;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class TaskSuccessListener implements OnSuccessListener {
    /**
     * These counters are static, so every listener instance shares them, and each success updates
     * both.
     */
    private static int counter;
    private static int lastCounter = 1;
    /**
     * Set once in the constructor and invoked once per onSuccess call with the raw result.
     */
    public final Function1 callback;

    public TaskSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // Opaque counters: their parities never reach the branches that throw.
        int i = counter + 115;
        lastCounter = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            this.callback.invoke(result);
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            this.callback.invoke(result);
        }
        int i3 = lastCounter + 121;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 85 / 0;
        }
    }
}
