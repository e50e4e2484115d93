/*
 * Receives the Boolean result of a card screen launch and passes it unchanged to the static
 * ScanAndPayFragment.handleActivityResult. The fields it touches are static, so no per-instance
 * state takes part in handling the result.
 */
package o;

import androidx.activity.result.ActivityResultCallback;

import com.jaldara.emea.cards.scan.ScanAndPayFragment;

public final class CardActivityResultCallback implements ActivityResultCallback<Boolean> {
    private static int seed = 1;
    private static int state = 0;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean result) {
        int i = seed + 9;
        state = i % 128;
        ScanAndPayFragment.handleActivityResult(result);
        int i2 = seed + 111;
        state = i2 % 128;
        if ((i2 % 2 != 0 ? 'P' : '=') == 'P') {
            Object obj3 = null;
            obj3.hashCode();
        }
    }
}
