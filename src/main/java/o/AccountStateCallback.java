package o;

import androidx.activity.result.ActivityResultCallback;

import com.jaldara.emea.main.MainActivity;

public final class AccountStateCallback implements ActivityResultCallback {
    private static int lastCounter;
    private static int counter = 1;

    @Override
    public final void onActivityResult(Object obj) {
        // Opaque counter: the sum stays even, so the branch that throws is never taken.
        int i = counter;
        int i2 = i + 81;
        lastCounter = i2 % 128;
        // The first call gives 1 + 81 = 82, which is even.
        if (i2 % 2 != 0) {
            MainActivity.onAccountStateChanged((Boolean) obj);
            int i3 = 66 / 0;
        } else {
            MainActivity.onAccountStateChanged((Boolean) obj);
        }
        // This keeps counter odd: an even lastCounter plus 25 is odd, for example 82 + 25 = 107.
        counter = (lastCounter + 25) % 128;
    }
}
