/*
 * Activity-result callback that passes the delivered result, cast to Boolean, to
 * MainActivity.refreshOrderFragments together with the MainActivity captured at construction.
 */
package o;

import androidx.activity.result.ActivityResultCallback;

import com.jaldara.emea.main.MainActivity;

public final class MainActivityResultCallback implements ActivityResultCallback {
    // Counters only steer which branch runs; both branches make the same call.
    private static int remainder;
    private static int counter = 1;
    public final MainActivity mainActivity;

    public MainActivityResultCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * The cast accepts null but throws ClassCastException for any non-Boolean result. The callback
     * must therefore be registered with a result contract that yields a Boolean.
     */
    @Override
    public final void onActivityResult(Object result) {
        int step = counter + 21;
        remainder = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            MainActivity.refreshOrderFragments(this.mainActivity, (Boolean) result);
            ((Object) null).hashCode();
        } else {
            MainActivity.refreshOrderFragments(this.mainActivity, (Boolean) result);
        }
        int nextStep = counter + 87;
        remainder = nextStep % 128;
        if ((nextStep % 2 != 0 ? 53 : 70) != 53) {
            return;
        }
        ((Object) null).hashCode();
    }
}
