/*
 * Click listener that hands the clicked view, with the context and the success and cancel
 * callbacks captured at construction, to FabAnimation.performAction together with its owner. It
 * steps two static counters around that call.
 */
package o;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class AuthClickListener implements View.OnClickListener {
    /**
     * Both counters are static, so every listener instance advances the same pair. Each update
     * takes a value modulo 128, keeping both in 0..127.
     */
    private static int counter = 1;
    private static int index = 0;

    public final FabAnimation owner;
    public final Context context;
    public final Function0 onSuccess;
    public final Function0 onCancel;

    public AuthClickListener(FabAnimation authenticator, Context context, Function0 onSuccess, Function0 onCancel) {
        this.owner = authenticator;
        this.context = context;
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
    }

    @Override
    public final void onClick(View it) {
        // From the initial counter of 1, a first click sets index to 86 and then counter to 109.
        int i = counter + 85;
        index = i % 128;
        int index2 = i % 2;
        FabAnimation.performAction(owner, context, onSuccess, onCancel, it);
        int i2 = index + 23;
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 'F' : '$') == 'F') {
            try {
                @SuppressWarnings("divzero")
                int j = 12 / 0;
            } catch (Throwable fabAnimator) {
                throw fabAnimator;
            }
        }
    }
}
